package app.player;

/**
 * How the picture is fitted to the view. No caller names a value yet.
 */
public enum ScaleMode {
}
