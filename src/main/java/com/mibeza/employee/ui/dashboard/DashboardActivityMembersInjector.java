package com.mibeza.employee.ui.dashboard;

import dagger.MembersInjector;

import app.session.SessionPrefs;
import com.mibeza.transportlibrary.network.contract.transport.TransportContract;
import com.mibeza.transportlibrary.network.contract.transport.TransportView;

import javax.inject.Provider;

public final class DashboardActivityMembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<TransportView> dashboardViewModelProvider;

  private final Provider<TransportContract> dashboardDatabindingViewProvider;

  private final Provider<SessionPrefs> prefsProvider;

  public DashboardActivityMembersInjector(Provider<TransportView> dashboardViewModelProvider,
      Provider<TransportContract> dashboardDatabindingViewProvider,
      Provider<SessionPrefs> prefsProvider) {
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.dashboardDatabindingViewProvider = dashboardDatabindingViewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    injectNetworkService(instance, dashboardViewModelProvider.get());
    injectNetworkListener(instance, dashboardDatabindingViewProvider.get());
    injectAnalytics(instance, prefsProvider.get());
  }

  /**
   * Each method sets one field only; the contract is stored under dashboardDatabindingView.
   */
  public static void injectNetworkListener(DashboardActivity instance, TransportContract presenter) {
    instance.dashboardDatabindingView = presenter;
  }

  /**
   * Kept separate from the contract so either can be injected alone.
   */
  public static void injectNetworkService(DashboardActivity instance, TransportView view) {
    instance.dashboardViewModel = view;
  }

  public static void injectAnalytics(DashboardActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }
}
