/*
 * Decorates a trip list so that pickup-location rows are indented by a fixed left offset, and asks
 * the separate strip view to redraw on every list draw pass so it stays in step with the rows.
 */
package app.cab;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.transportlibrary.ui.tripdetail.TripDetailsStripView;
import com.mibeza.transportrider.R;

public final class TripStripItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Left offset, in pixels, of the pickup-location rows.
     */
    private final int pickupRowOffset;
    private final TripDetailsStripView stripView;

    public TripStripItemDecoration(int pickupRowOffset, TripDetailsStripView tripDetailsStripView) {
        this.pickupRowOffset = pickupRowOffset;
        this.stripView = tripDetailsStripView;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        stripView.invalidate();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // View types are compared with the pickup row's layout resource id, so the indent applies
        // only while the adapter returns layout ids as view types. Every other row, and any row in
        // a list without an adapter, gets a left offset of 0.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Integer viewType = adapter != null ? adapter.getItemViewType(position) : null;
        // only pickup-location rows get the left offset
        outRect.left = viewType != null && viewType == R.layout.item_trip_pickup_location ? this.pickupRowOffset : 0;
    }
}
