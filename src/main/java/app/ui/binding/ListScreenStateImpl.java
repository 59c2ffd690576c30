package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Screen state backing the list binding; all flags start false and the message starts null.
 */
public final class ListScreenStateImpl implements ProfileHandler {

    private ObservableBoolean progressVisible = new ObservableBoolean(false);
    private ObservableBoolean refreshing = new ObservableBoolean(false);
    private ObservableBoolean retryVisible = new ObservableBoolean(false);
    private ObservableField<String> message = new ObservableField<>();
    private int topPadding;
    private View.OnClickListener retryClickListener;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public ObservableBoolean getHeaderField() {
        return retryVisible;
    }

    @Override
    public ObservableBoolean getPrimaryField() {
        return refreshing;
    }

    @Override
    public ObservableField<String> getStatus() {
        return message;
    }

    @Override
    public ObservableBoolean getFooterField() {
        return progressVisible;
    }

    @Override
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    @Override
    public void setSelectedIndex(int index) {
        this.topPadding = index;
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
    public int getSpanCount() {
        return topPadding;
    }
}
