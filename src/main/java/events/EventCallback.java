package events;

/** An event-callback role; CallbackHolder takes it on and calls nothing through it. */
public interface EventCallback {
}
