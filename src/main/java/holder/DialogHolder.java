package holder;

/**
 * A dialog and what its buttons need: the dialog (or the holder of it) and a payload.
 */
public final class DialogHolder {
    public Object dialog;
    public Object payload;

    /** An empty holder; the caller sets the dialog, then the payload. */
    public DialogHolder(int kind, boolean cancelable) {
    }

    public DialogHolder(Object payload, Object dialog) {
        this.payload = payload;
        this.dialog = dialog;
    }
}
