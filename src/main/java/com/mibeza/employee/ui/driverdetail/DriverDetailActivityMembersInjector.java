package com.mibeza.employee.ui.driverdetail;

import dagger.MembersInjector;

import app.map.MapPresenter;
import app.map.MapView;
import app.session.SessionPrefs;

public final class DriverDetailActivityMembersInjector
    implements MembersInjector<DriverDetailActivity> {
  /**
   * Each setter writes one field directly, so these fields cannot be private.
   */
  public static void injectMapView(DriverDetailActivity instance, MapView mapView) {
    instance.mapView = mapView;
  }

  public static void injectMapPresenter(DriverDetailActivity instance, MapPresenter mapPresenter) {
    instance.mapPresenter = mapPresenter;
  }

  public static void injectSessionPrefs(DriverDetailActivity instance, SessionPrefs prefs) {
    instance.sessionPrefs = prefs;
  }
}
