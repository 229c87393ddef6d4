package z.b.a.c;

/**
 * Stand-in for the app's obfuscated string utilities (not to be had).
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * True for a null or empty string.
     */
    public static boolean b(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
