/*
 * Callback for asynchronous results: a failure arrives as a message, a success as a T.
 */
package app.net.callback;

public interface ResultCallback<T> {
    void onError(String msg);

    void onSuccess(T t);
}
