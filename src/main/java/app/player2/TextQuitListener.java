package app.player2;

/**
 * Receives the entered text, or a quit notice instead.
 */
public interface TextQuitListener {

    void onInput(String text);

    void onQuitClickListener();
}
