/*
 * Turns a score string into display text with exactly one decimal place, formatted in the US
 * locale so the separator is always a dot.
 */
package app.util;

import android.text.SpannableString;

import java.util.Locale;

public final class ScoreFormatter {
    private ScoreFormatter() {
    }

    /**
     * The score with one decimal ("8" shows as "8.0"); text that is no number shows as it is.
     */
    public static SpannableString formatScore(String score) {
        try {
            // Trimming lets " 8.46 " parse, and %.1f rounds it to "8.5".
            return new SpannableString(String.format(Locale.US, "%.1f", Double.parseDouble(score.trim())));
        } catch (NumberFormatException e) {
            return new SpannableString(score);
        }
    }
}
