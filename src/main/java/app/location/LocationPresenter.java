/*
 * Presenter contract for a LocationView, adding the single updateLocation action.
 */
package app.location;

import app.mvp.loading.Presenter;

public interface LocationPresenter extends Presenter<LocationView> {

    void updateLocation();
}
