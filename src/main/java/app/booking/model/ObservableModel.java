/*
 * Base class for list items that carries UI state beside the data: a loading flag that bound views
 * can watch, plus expanded, selected and position values. Every field is transient, so Gson skips
 * them.
 */
package app.booking.model;

import androidx.databinding.ObservableBoolean;

public class ObservableModel {
    /**
     * One instance per object, starting false; callers change it through getLoading so bound views
     * see the update.
     */
    private transient ObservableBoolean loading = new ObservableBoolean(false);
    private transient boolean expanded;
    private transient int position;
    private transient boolean selected;

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean z) {
        this.expanded = z;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final void setChecked(boolean z) {
    }

    public final void setEditable(boolean z) {
    }

    public final void setEnabled(boolean z) {
    }
}
