package startup;

/**
 * What the start screen's privacy dialog hands to its buttons and links: the activity, the
 * dialog and the controller that holds them.
 */
public final class StartHolder {
    public Object activity;
    public Object dialog;
    public Object controller;
}
