package text;

public abstract class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence text) {
        // The null test must come first; isBlank treats Character.isWhitespace characters as
        // blank.
        return text == null || text.toString().isBlank();
    }
}
