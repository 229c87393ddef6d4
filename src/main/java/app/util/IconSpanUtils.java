/*
 * Puts a drawable in front of a piece of text as an inline image span, sized to the drawable's own
 * dimensions.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

public final class IconSpanUtils {
    private IconSpanUtils() {
    }

    /**
     * The text led by the drawable: an image span on the first of two leading spaces.
     */
    public static SpannableString withIcon(Context context, String text, int drawableRes) {
        // Two spaces come before the text: the first carries the image and the second stays as a
        // gap. For example "Ann" becomes "  Ann", and null text gives just the two spaces.
        SpannableString spannable = new SpannableString("  " + (text == null ? "" : text));
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size
        // before the span is attached.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannable.setSpan(new ImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
