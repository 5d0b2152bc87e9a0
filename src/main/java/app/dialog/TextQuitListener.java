/*
 * Callback for a text input dialog: the entered text, or quit.
 */
package app.dialog;

public interface TextQuitListener {

    void onInput(String text);

    void onQuitClickListener();
}
