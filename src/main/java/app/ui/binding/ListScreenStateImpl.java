/*
 * Plain state holder for a list screen: three observable flags and an observable status string
 * that the binding watches, plus a spacing value and retry and refresh listeners that it copies
 * when the state is set or fully rebound. Flags start false and the status starts null, which
 * shows the list and hides the content layout until a status is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenStateImpl implements ProfileHandler {

    private ObservableBoolean progressVisible = new ObservableBoolean(false);
    private ObservableBoolean refreshing = new ObservableBoolean(false);
    private ObservableBoolean retryVisible = new ObservableBoolean(false);
    private ObservableField<String> message = new ObservableField<>();
    private int itemSpacing;
    private View.OnClickListener retryClickListener;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public ObservableBoolean getRetryVisible() {
        return retryVisible;
    }

    @Override
    public ObservableBoolean getRefreshing() {
        return refreshing;
    }

    @Override
    public ObservableField<String> getStatus() {
        // The message field serves as the status, so setting it back to null returns the screen to
        // the list.
        return message;
    }

    @Override
    public ObservableBoolean getProgressVisible() {
        return progressVisible;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    @Override
    public void setItemSpacing(int spacing) {
        // Not observable: set this and the listeners before handing the object to the binding.
        this.itemSpacing = spacing;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.retryClickListener = clickHandler;
    }

    @Override
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return retryClickListener;
    }

    @Override
    public int getItemSpacing() {
        return itemSpacing;
    }
}
