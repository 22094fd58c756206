package app.util;

/**
 * Small string checks.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
