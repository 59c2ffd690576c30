/*
 * Dagger members injector that fills three fields of a DashboardActivity from three providers. The
 * dashboardViewModel field gets a TransportView, dashboardDatabindingView gets a
 * TransportContract, and prefs gets a SessionPrefs. injectMembers calls each provider's get once
 * per call and passes each result to its matching static setter.
 */
package com.mibeza.employee.ui.dashboard;

import dagger.MembersInjector;

import app.session.SessionPrefs;
import com.mibeza.transportlibrary.network.contract.transport.TransportContract;
import com.mibeza.transportlibrary.network.contract.transport.TransportView;

import javax.inject.Provider;

public final class DashboardActivityMembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Typed as TransportView even though the name says view model. The value goes to the activity's
   * dashboardViewModel field.
   */
  private final Provider<TransportView> dashboardViewModelProvider;

  private final Provider<TransportContract> dashboardDatabindingViewProvider;

  private final Provider<SessionPrefs> prefsProvider;

  /**
   * The argument order is view, then contract, then prefs, and it must match the order of the
   * fields assigned below. Two of these providers are typed differently, so a swap there fails to
   * compile.
   */
  public DashboardActivityMembersInjector(Provider<TransportView> dashboardViewModelProvider,
      Provider<TransportContract> dashboardDatabindingViewProvider,
      Provider<SessionPrefs> prefsProvider) {
    this.dashboardViewModelProvider = dashboardViewModelProvider;
    this.dashboardDatabindingViewProvider = dashboardDatabindingViewProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Fields are set in the order view model, databinding view, prefs. Each provider is asked for
    // a value once, so a second injectMembers call on the same activity takes fresh values from
    // them.
    injectDashboardViewModel(instance, dashboardViewModelProvider.get());
    injectDashboardDatabindingView(instance, dashboardDatabindingViewProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each method sets one field only; the contract is stored under dashboardDatabindingView.
   */
  public static void injectDashboardDatabindingView(DashboardActivity instance,
      TransportContract dashboardDatabindingView) {
    instance.dashboardDatabindingView = dashboardDatabindingView;
  }

  public static void injectDashboardViewModel(DashboardActivity instance,
      TransportView dashboardViewModel) {
    instance.dashboardViewModel = dashboardViewModel;
  }

  public static void injectPrefs(DashboardActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }
}
