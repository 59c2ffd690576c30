/*
 * Dagger members injector that fills LoginActivity's two @Inject fields from providers.
 * injectMembers takes one instance from each provider, the presenter first and then the view. The
 * static helpers assign the public fields directly and can also be called on their own.
 */
package com.mibeza.employee.ui.login;

import dagger.MembersInjector;

import com.mibeza.transportlibrary.network.mvp.TrackingPresenter;
import com.mibeza.transportlibrary.network.mvp.TrackingView;

import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<TrackingPresenter> loginViewModelProvider;

  private final Provider<TrackingView> loginDatabindingViewProvider;

  public LoginActivityMembersInjector(Provider<TrackingPresenter> loginViewModelProvider,
      Provider<TrackingView> loginDatabindingViewProvider) {
    this.loginViewModelProvider = loginViewModelProvider;
    this.loginDatabindingViewProvider = loginDatabindingViewProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // they are scoped.
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectLoginDatabindingView(instance, loginDatabindingViewProvider.get());
  }

  public static void injectLoginViewModel(LoginActivity instance,
      TrackingPresenter loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectLoginDatabindingView(LoginActivity instance,
      TrackingView loginDatabindingView) {
    instance.loginDatabindingView = loginDatabindingView;
  }
}
