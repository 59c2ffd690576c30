/*
 * Sets TripDetailsActivity's listBinding, viewModel and databindingModel fields, one per static
 * method. injectMembers itself assigns nothing, so these fields are filled only when callers use
 * the static methods.
 */
package com.mibeza.employee.ui.tripdetail;

import dagger.MembersInjector;

import app.map.MapView;
import app.map.MapPresenter;
import app.ui.binding.ProfileHandler;

public final class TripDetailsMembersInjector implements MembersInjector<TripDetailsActivity> {

  @Override
  public void injectMembers(TripDetailsActivity instance) {
    // Members are set through the static inject methods.
  }

  public static void injectListBinding(TripDetailsActivity instance, ProfileHandler listBinding) {
    instance.listBinding = listBinding;
  }

  public static void injectViewModel(TripDetailsActivity instance, MapPresenter viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDatabindingModel(TripDetailsActivity instance, MapView databindingModel) {
    instance.databindingModel = databindingModel;
  }
}
