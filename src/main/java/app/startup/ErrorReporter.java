package app.startup;

/** Error reporting hooks that do nothing. */
public class ErrorReporter {
    /**
     * Discards the exception without reporting or rethrowing it.
     */
    public static void reportException(Exception e) {
        // no-op
    }

    public static void reportMessage(String message) {
        // no-op
    }
}
