package widget;

/**
 * Marks a screen that hosts a chat room's message list and input (the study room and live pages).
 */
public interface ChatInputListener {
}
