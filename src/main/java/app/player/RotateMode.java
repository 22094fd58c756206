package app.player;

/**
 * How the picture is rotated. No caller names a value yet.
 */
public enum RotateMode {
}
