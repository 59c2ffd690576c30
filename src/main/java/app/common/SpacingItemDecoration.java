/*
 * Adds the same spacing to chosen sides of each RecyclerView item. Left, right and bottom apply to
 * every item when enabled, while top applies only to the item at adapter position 0. A top gap
 * therefore appears once above the list rather than between items.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Item decoration helper to create spaces in grid
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels, applied unchanged to each enabled side.
     */
    private final int spacing;
    private final boolean includeLeft;
    private final boolean includeRight;
    private final boolean includeBottom;
    private final boolean includeTop;

    public SpacingItemDecoration(int spacing, boolean includeLeft, boolean includeRight, boolean includeBottom, boolean includeTop) {
        this.spacing = spacing;
        this.includeLeft = includeLeft;
        this.includeRight = includeRight;
        this.includeBottom = includeBottom;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        if (this.includeLeft) {
            outRect.left = this.spacing;
        }
        if (this.includeRight) {
            outRect.right = this.spacing;
        }

        if (this.includeBottom) {
            outRect.bottom = this.spacing;
        }

        // Items without an adapter position report -1 here, so they never receive the top offset.
        if (parent.getChildAdapterPosition(view) == 0 && this.includeTop) {
            outRect.top = this.spacing;
        }
    }

    // defaults every flag whose bit is set in the mask to true
    public SpacingItemDecoration(int spacing, boolean includeLeft, boolean includeRight, boolean includeBottom, boolean includeTop, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 has bits 2 and 4 set, so includeLeft and includeRight become true
        // whatever was passed, while bottom and top keep their arguments. Spacing is always passed
        // through.
        this(spacing, (mask & 2) != 0 ? true : includeLeft, (mask & 4) != 0 ? true : includeRight, (mask & 8) != 0 ? true : includeBottom, (mask & 16) != 0 ? true : includeTop);
    }
}
