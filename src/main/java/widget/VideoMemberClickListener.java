package widget;

/**
 * Marks a screen that shows live video with its members (the live host page).
 */
public interface VideoMemberClickListener {
}
