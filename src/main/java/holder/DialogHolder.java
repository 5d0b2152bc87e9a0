package holder;

/**
 * A dialog and what its buttons need: the dialog (or the holder of it) and a payload.
 */
public final class DialogHolder {
    public final int kind;
    public Object dialog;
    public Object payload;

    public DialogHolder(int kind, boolean cancelable) {
        this.kind = kind;
    }

    public DialogHolder(Object payload, Object dialog) {
        this.kind = 0;
        this.payload = payload;
        this.dialog = dialog;
    }
}
