/*
 * Base data-binding class for a list screen, holding the retry button, progress bar, list,
 * swipe-refresh container and message text, plus the state object and bottom padding that the
 * subclass binds from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button retryButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView messageText;

    /**
     * Read by executeBindings for the observable flags, status text, listeners and spacing; assign
     * it through setState so the binding is marked dirty.
     */
    protected ProfileHandler state;

    /**
     * A null padding is bound as zero.
     */
    protected Float listPaddingBottom;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button retryButton, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.messageText = messageText;
    }

    public abstract void setState(@Nullable ProfileHandler profileHandler);
}
