package app.view.wrapper;

/**
 * Something a header view can be taken from; ViewTargetWrapper is the one made from a View.
 */
public interface ViewTarget {
}
