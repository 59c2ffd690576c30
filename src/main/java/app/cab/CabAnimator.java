/*
 * Keeps a cab image lined up beside one row of a RecyclerView, the row whose adapter position the
 * MapView model holds in getCabPosition. The observer from createPositionObserver animates the
 * image to a row when that position changes. The listener from createScrollListener re-places it
 * on each scroll once a position is set: it snaps to the row when the row is laid out, and
 * otherwise shifts the image by the scroll distance. Both work on the image, list and model given
 * to the constructor, and both clear the image's animation before moving it.
 */
package app.cab;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.map.MapView;

public final class CabAnimator {

    /**
     * Length of each move animation in the observer, in milliseconds.
     */
    private final long animationDurationMs = 600;
    private final ImageView cabImage;
    private final RecyclerView recyclerView;
    private final MapView model;

    public CabAnimator(ImageView ivCab, RecyclerView rvList, MapView databindingModel) {
        cabImage = ivCab;
        recyclerView = rvList;
        model = databindingModel;
    }

    /**
     * Places the cab at the row for position in the given list, without animation, and returns
     * true. It returns false and leaves the cab untouched when that row is not laid out or the
     * list has no layout manager. The target Y is the row's Y, less half the row height, less a
     * third of the cab height, both parts taken in integer division: a row at Y 400 that is 101 px
     * tall, with a 60 px cab, gives 400 - 50 - 20 = 330.
     */
    public final boolean updateCabPosition(RecyclerView recyclerView, int position) {
        View firstListView = recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().findViewByPosition(position) : null;
        if (firstListView != null) {
            cabImage.setVisibility(View.VISIBLE);
            float newYPosition =
                    firstListView.getY() - (firstListView.getHeight() / 2) - (cabImage.getHeight() / 3);
            cabImage.setY(newYPosition);
            return true;
        }
        return false;
    }


    public final Observer<Integer> createPositionObserver() {
        return new Observer<Integer>() {
            @Override
            public final void onChanged(Integer position) {
                // Null and positions of 0 or below are ignored, so no move is made for those
                // values.
                if (position != null && position > 0) {
                    cabImage.clearAnimation();
                    RecyclerView recyclerView = getRecyclerView();
                    RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
                    if (layoutManager != null) {
                        View getAdd = layoutManager.findViewByPosition(position);
                        if (getAdd != null) {
                            float oldY = getAdd.getY();
                            // The row is looked up a second time to read its height, while its Y
                            // comes from the first lookup; the target uses the same formula as
                            // updateCabPosition.
                            RecyclerView recyclerView2 = getRecyclerView();
                            RecyclerView.LayoutManager baseLayoutManager = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
                            if (baseLayoutManager != null) {
                                getAdd = baseLayoutManager.findViewByPosition(position);
                                if (getAdd != null) {
                                    int height = getAdd.getHeight();
                                    float
                                            newYPosition =
                                            oldY - (height / 2) - (getCabImage().getHeight() / 3);

                                    ObjectAnimator anim;
                                    // A hidden cab is made visible first; either way its y
                                    // property animates from where it is now to the target over
                                    // 600 ms with an accelerate-decelerate curve.
                                    if (getCabImage().getVisibility() == View.VISIBLE) {
                                        anim = ObjectAnimator.ofFloat(
                                                getCabImage(),
                                                "y",
                                                getCabImage().getY(),
                                                newYPosition
                                        );
                                        anim.setDuration(animationDurationMs);
                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                        anim.start();

                                    } else {
                                        getCabImage().setVisibility(View.VISIBLE);
                                        anim = ObjectAnimator.ofFloat(
                                                getCabImage(),
                                                "y",
                                                getCabImage().getY(),
                                                newYPosition
                                        );
                                        anim.setDuration(animationDurationMs);
                                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                                        anim.start();

                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    public final MapView getModel() {
        return model;
    }

    public final RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                cabImage.clearAnimation();
                MapView viewModel = getModel();
                Integer position = viewModel != null ? viewModel.getCabPosition().getValue() : null;
                // Nothing moves until the model holds a cab position.
                if (position != null) {
                    int positionValue = position.intValue();
                    // snap to the tracked row if it is laid out, otherwise move with the scroll
                    if (updateCabPosition(getRecyclerView(), positionValue)) {
                        return;
                    }
                    // When the tracked row is not laid out, the cab moves by dy. It shifts up by
                    // dy if its top less dy stays above the list's bottom, and down by dy
                    // otherwise: with dy 30, top 500 and list bottom 1200, the cab moves 30 px up
                    // and keeps pace with the content.
                    if (cabImage.getTop() - dy < getRecyclerView().getBottom()) {
                        cabImage.setY(cabImage.getY() - dy);
                    } else {
                        cabImage.setY(cabImage.getY() + dy);
                    }
                }
            }
        };
    }

    public final ImageView getCabImage() {
        return cabImage;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
