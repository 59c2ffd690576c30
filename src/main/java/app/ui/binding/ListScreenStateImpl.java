package app.ui.binding;

import android.view.View;

import androidx.databinding.j_2;
import androidx.databinding.k_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Screen state backing the list binding; all flags start false and the message starts null.
 */
public final class ListScreenStateImpl implements ProfileHandler {

    private j_2 progressVisible = new j_2(false);
    private j_2 refreshing = new j_2(false);
    private j_2 retryVisible = new j_2(false);
    private k_2<String> message = new k_2<>();
    private int topPadding;
    private View.OnClickListener retryClickListener;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    @Override
    public j_2 getHeaderField() {
        return retryVisible;
    }

    @Override
    public j_2 getPrimaryField() {
        return refreshing;
    }

    @Override
    public k_2<String> getStatus() {
        return message;
    }

    @Override
    public j_2 getFooterField() {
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
