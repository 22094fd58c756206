package app.result;

/**
 * Code carried by a Response. No caller names a value yet.
 */
public enum ResultCode {
}
