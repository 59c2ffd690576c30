package app.ui.binding;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Getter and setter pairs that a layout can bind to: status, click and swipe-refresh listeners,
 * item spacing, and the retry, refreshing and progress flags.
 */
public interface ProfileHandler {
    androidx.databinding.ObservableField<String> getStatus();

    void setItemSpacing(int spacing);

    void setClickHandler(View.OnClickListener onClickListener);

    void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);

    androidx.databinding.ObservableBoolean getRefreshing();

    View.OnClickListener getClickListener();

    int getItemSpacing();

    androidx.databinding.ObservableBoolean getRetryVisible();

    androidx.databinding.ObservableBoolean getProgressVisible();

    SwipeRefreshLayout.OnRefreshListener getRefreshListener();
}
