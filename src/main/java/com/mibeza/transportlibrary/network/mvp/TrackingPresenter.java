/*
 * Presenter contract bound to TrackingView, offering a two-input login and a fetch call.
 */
package com.mibeza.transportlibrary.network.mvp;

import app.mvp.loading.Presenter;

public interface TrackingPresenter extends Presenter<TrackingView> {
  void login(String userName, String user_credentials);

  void fetchLatestTrip();
}
