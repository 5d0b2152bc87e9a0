package app.ui;

/**
 * Told the number of selected rows whenever Mp3Adapter's selection changes.
 */
public interface SelectionListener {
    void onSelectionChanged(int count);
}
