/*
 * Dagger members injector for DriverProfileActivity with three static setters. They fill mapView,
 * mapPresenter and sessionPrefs. The class holds no providers, and injectMembers leaves the
 * activity unchanged, so each field is set only by a direct call to its setter.
 */
package com.mibeza.employee.ui.driverdetail;

import dagger.MembersInjector;

import app.map.MapPresenter;
import app.map.MapView;
import app.session.SessionPrefs;

public final class DriverProfileActivityMembersInjector
    implements MembersInjector<DriverProfileActivity> {
  public static void injectMapView(DriverProfileActivity instance, MapView mapView) {
    instance.mapView = mapView;
  }

  public static void injectMapPresenter(DriverProfileActivity instance, MapPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  /**
   * The parameter is named prefs, but the value goes to the activity's sessionPrefs field.
   */
  public static void injectSessionPrefs(DriverProfileActivity instance, SessionPrefs prefs) {
    instance.sessionPrefs = prefs;
  }

  @Override
  public void injectMembers(DriverProfileActivity instance) {
    // Members are set through the static inject methods.
  }
}
