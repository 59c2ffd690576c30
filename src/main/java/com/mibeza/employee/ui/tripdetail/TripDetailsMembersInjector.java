package com.mibeza.employee.ui.tripdetail;

import dagger.MembersInjector;

import app.map.MapView;
import app.map.MapPresenter;
import app.ui.binding.ProfileHandler;

/**
 * injectMembers does nothing, so the static methods must be called to set the fields.
 */
public final class TripDetailsMembersInjector implements MembersInjector<TripDetailsActivity> {

  @Override
  public void injectMembers(TripDetailsActivity instance) {
    // Members are set through the static inject methods.
  }

  /**
   * Parameter names do not match the fields they set; the field named in each body is the one
   * assigned.
   */
  public static void injectTracker(TripDetailsActivity instance, ProfileHandler tracker) {
    instance.listBinding = tracker;
  }

  public static void injectRouter(TripDetailsActivity instance, MapPresenter router) {
    instance.viewModel = router;
  }

  public static void injectPresenter(TripDetailsActivity instance, MapView presenter) {
    instance.databindingModel = presenter;
  }
}
