package ui;

/** A page-callback role; CallbackHolder (kind 6) holds the page's fragment. */
public interface PageCallback {
}
