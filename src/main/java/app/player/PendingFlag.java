package app.player;

/** A flag that a posted RunnableTask (kind 0) clears once it has run. */
public final class PendingFlag {
    public boolean pending;
}
