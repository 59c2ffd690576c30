/*
 * Base for presenters that keeps the attached view and collects RxJava disposables: subclasses
 * register subscriptions through addDisposable while a view is attached, and detach clears them so
 * each attach–detach cycle releases its own subscriptions.
 */
package app.mvp.loading;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
public abstract class BasePresenter<V> implements Presenter<V> {

    private V view;
    private CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        // Created on the first add, so a presenter that never subscribes allocates no container.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        if (disposables != null) {
            disposables.add(disposable);
        }

    }

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        // Cleared, not disposed, so subscriptions added after a later attach still run.
        if (disposables != null) {
            disposables.clear();
        }
    }

    public final V getView() {
        return view;
    }
}
