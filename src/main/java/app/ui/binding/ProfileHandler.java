package app.ui.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Getter and setter pairs that a layout can bind to: status, click and swipe-refresh listeners,
 * and header, primary and footer fields. setSelectedIndex has no matching getter.
 */
public interface ProfileHandler {
    androidx.databinding.ObservableField<String> getStatus();

    void setSelectedIndex(int index);

    void setClickHandler(View.OnClickListener onClickListener);

    void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);

    androidx.databinding.ObservableBoolean getPrimaryField();

    View.OnClickListener getClickListener();

    int getSpanCount();

    androidx.databinding.ObservableBoolean getHeaderField();

    androidx.databinding.ObservableBoolean getFooterField();

    SwipeRefreshLayout.OnRefreshListener getRefreshListener();
}
