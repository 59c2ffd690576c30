/*
 * Binds a ProfileHandler to the list screen's views. Each observable the handler exposes is
 * registered under a local field id, and a change sets a bit in dirtyFlags; setState and
 * invalidateAll set wider bits. executeBindings takes and clears those bits, reads only the values
 * they call for and updates just the dependent views. The status text drives three views: the
 * message text, the list (shown when status is null) and the content layout (shown when status is
 * set and progress is hidden).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.BR;

public class ListScreenBindingImpl extends ListScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Bits: 1 retry, 2 message, 4 refreshing, 8 progress, 16 title, 32 padding, 64 state variable,
     * 128 full rebind; executeBindings adds 256 or 512 to its local copy for an absent or present
     * message.
     */
    private long dirtyFlags;

    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Six views are located from the roots, and the private constructor picks them out of the
        // returned array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Index mapping: 0 swipe-refresh, 1 list, 2 progress bar, 3 content layout, 4 message
        // text, 5 retry button; up to five observable fields can be registered.
        super(bindingComponent, root[0], 5, (Button) bindings[5], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0], (TextView) bindings[4]);
        dirtyFlags = -1L;
        // The tags used to locate the views are not needed after mapping, so each is cleared.
        this.retryButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        this.contentLayout = linearLayout;
        linearLayout.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even before setState is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 instead of OR-ing is enough, because bit 128 is part of every mask in
            // executeBindings.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 0 retry, 1 message, 2
        // refreshing, 3 progress, 4 title; any other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
                    }
                    return onChangeProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
                }
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            return onChangeMessage((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return onChangeRetryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
    }

    private boolean onChangeProgressVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableBoolean and ObservableField send on
        // set) marks the bit; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRetryVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.databinding.ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the state variable is accepted; other ids return false, telling the caller the
        // variable does not belong to this layout.
        if (BR.state == variableId) {
            setState((ProfileHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setState(@Nullable ProfileHandler state) {
        this.state = state;
        synchronized (this) {
            // Bit 64 re-reads everything from the new handler except the bottom padding.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        int itemSpacing = 0;
        boolean refreshing = false;
        View.OnClickListener clickListener = null;
        SwipeRefreshLayout.OnRefreshListener refreshListener = null;
        String message = null;
        boolean hasMessage = false;
        boolean progressVisible = false;
        boolean retryVisible = false;
        boolean listVisible = false;
        float paddingBottom = 0.0f;
        androidx.databinding.ObservableBoolean progressField = null;

        synchronized (this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Float listPaddingBottom = this.listPaddingBottom;
        ProfileHandler profileHandler = this.state;
        if ((j & 160) != 0) {
            paddingBottom = ViewDataBinding.safeUnbox(listPaddingBottom);
        }
        // 223 is every bit except padding (32), so a padding-only change skips all handler reads.
        if ((j & 223) != 0) {
            // Listeners and spacing are plain values copied only when the handler is set or
            // everything is invalidated; changing them on the handler later has no effect until
            // setState runs again. With a null handler they bind as null and 0.
            if ((j & 192) != 0 && profileHandler != null) {
                itemSpacing = profileHandler.getItemSpacing();
                clickListener = profileHandler.getClickListener();
                refreshListener = profileHandler.getRefreshListener();
            }
            if ((j & 193) != 0) {
                androidx.databinding.ObservableBoolean retryField = null;
                if (profileHandler != null) {
                    retryField = profileHandler.getRetryVisible();
                }
                // Re-registering id 0 moves the listener to the current field, or drops it when
                // the field is null, so changes on a replaced handler's flag stop arriving.
                updateRegistration(0, retryField);
                if (retryField != null) {
                    retryVisible = retryField.get();
                }
            }
            // Mask 202 covers message (2) and progress (8) changes, since the content layout
            // depends on both.
            if ((j & 202) != 0) {
                androidx.databinding.ObservableField<String> messageField = null;
                if (profileHandler != null) {
                    messageField = profileHandler.getStatus();
                }
                updateRegistration(1, messageField);
                if (messageField != null) {
                    message = messageField.get();
                }
                // A null status counts as no message; an empty string still counts as one.
                hasMessage = message != null;
                if ((j & 202) != 0) {
                    // 512 marks a present message and 256 an absent one; only 512 is checked
                    // below, to pull in the progress flag.
                    if (hasMessage) {
                        j |= 512;
                    } else {
                        j |= 256;
                    }
                }
            }
            if ((j & 196) != 0) {
                androidx.databinding.ObservableBoolean refreshingField = null;
                if (profileHandler != null) {
                    refreshingField = profileHandler.getRefreshing();
                }
                updateRegistration(2, refreshingField);
                if (refreshingField != null) {
                    refreshing = refreshingField.get();
                }
            }
            if ((j & 200) != 0) {
                if (profileHandler != null) {
                    progressField = profileHandler.getProgressVisible();
                }
                updateRegistration(3, progressField);
                if (progressField != null) {
                    progressVisible = progressField.get();
                }
            }
            if ((j & 208) != 0) {
                androidx.databinding.ObservableField<String> titleField = null;
                if (profileHandler != null) {
                    // Title and message read the same status field, so a null message also makes
                    // listVisible true.
                    titleField = profileHandler.getStatus();
                }
                // The same status field is registered again under id 4, so one status change sets
                // both bit 2 and bit 16.
                updateRegistration(4, titleField);
                String title = titleField != null ? titleField.get() : null;
                listVisible = title == null;
            }
        }
        // with a message present, the content layout also depends on the progress flag
        boolean progressHidden = false;
        if ((j & 512) != 0) {
            if (profileHandler != null) {
                progressField = profileHandler.getProgressVisible();
            }
            updateRegistration(3, progressField);
            if (progressField != null) {
                progressVisible = progressField.get();
            }
            progressHidden = !progressVisible;
        }
        // Worked case: status "Error" with progress false gives contentVisible true; the same
        // status with progress true, or a null status, gives false.
        boolean contentVisible = (j & 202) != 0 && hasMessage ? progressHidden : false;
        if ((j & 193) != 0) {
            BindingAdapters.setVisibility(this.retryButton, retryVisible);
        }
        if ((j & 192) != 0) {
            this.retryButton.setOnClickListener(clickListener);
            BindingAdapters.addItemSpacing(this.recyclerView, itemSpacing);
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((j & 202) != 0) {
            BindingAdapters.setGroupVisibility(this.contentLayout, contentVisible);
        }
        if ((j & 200) != 0) {
            BindingAdapters.setVisibility(this.progressBar, progressVisible);
        }
        if ((j & 160) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, paddingBottom);
        }
        if ((j & 208) != 0) {
            // List visibility follows bit 16: the list is shown exactly when the status is null.
            BindingAdapters.setVisibility(this.recyclerView, listVisible);
        }
        if ((j & 196) != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
        if ((j & 194) != 0) {
            // The text updates for message changes but not for progress-only ones, since mask 194
            // lacks bit 8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }
}
