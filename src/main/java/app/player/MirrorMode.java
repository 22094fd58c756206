package app.player;

/**
 * How the picture is mirrored. No caller names a value yet.
 */
public enum MirrorMode {
}
