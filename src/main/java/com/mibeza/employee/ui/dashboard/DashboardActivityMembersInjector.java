package com.mibeza.employee.ui.dashboard;

import dagger.MembersInjector;

import app.session.SessionPrefs;
import com.mibeza.transportlibrary.network.contract.transport.TransportContract;
import com.mibeza.transportlibrary.network.contract.transport.TransportView;

public final class DashboardActivityMembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Each method sets one field only; the presenter is stored under transportContract.
   */
  public static void injectTransportContract(DashboardActivity instance, TransportContract presenter) {
    instance.transportContract = presenter;
  }

  /**
   * Kept separate from the contract so either can be injected alone.
   */
  public static void injectTransportView(DashboardActivity instance, TransportView view) {
    instance.transportView = view;
  }

  public static void injectSessionPrefs(DashboardActivity instance, SessionPrefs prefs) {
    instance.sessionPrefs = prefs;
  }
}
