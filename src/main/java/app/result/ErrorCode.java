package app.result;

/**
 * Code carried by an ErrorInfo. No caller names a value yet.
 */
public enum ErrorCode {
}
