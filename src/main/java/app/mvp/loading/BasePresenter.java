package app.mvp.loading;

import g.b.y.a;
import g.b.y.b;

/**
 * Keeps the attached view and collects disposables so detach can release them together.
 */
public abstract class BasePresenter<V> implements Presenter<V> {

    private V view;
    private a disposables;

    /**
     * The container is created lazily on first use.
     */
    public void addDisposable(b disposable) {
        if (disposables == null) {
            disposables = new a();
        }
        if (disposables != null) {
            disposables.c(disposable);
        }

    }

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final V getView() {
        return view;
    }
}
