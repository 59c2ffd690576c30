/*
 * Lifecycle contract pairing attach of a view with a later detach.
 */
package app.mvp.loading;

public interface Presenter<V> {

    void attach(V view);
    void detach();
}
