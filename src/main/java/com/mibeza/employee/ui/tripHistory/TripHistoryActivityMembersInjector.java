/*
 * Dagger members injector that fills TripHistoryActivity's three @Inject fields, the presenter,
 * the view and the ProfileHandler, each from its own provider and in that order. The public static
 * helpers each assign one field, which works because the fields are public. The providers are
 * asked again on every injectMembers call, so sharing between activities depends on how the
 * providers are scoped.
 */
package com.mibeza.employee.ui.tripHistory;

import dagger.MembersInjector;

import app.triphistory.TripHistoryPresenter;
import app.triphistory.TripHistoryView;
import app.ui.binding.ProfileHandler;

import javax.inject.Provider;

public final class TripHistoryActivityMembersInjector implements MembersInjector<TripHistoryActivity> {
  private final Provider<TripHistoryPresenter> viewModelProvider;

  private final Provider<TripHistoryView> databindingModelProvider;

  private final Provider<ProfileHandler> listBindingProvider;

  public TripHistoryActivityMembersInjector(Provider<TripHistoryPresenter> viewModelProvider,
      Provider<TripHistoryView> databindingModelProvider,
      Provider<ProfileHandler> listBindingProvider) {
    this.viewModelProvider = viewModelProvider;
    this.databindingModelProvider = databindingModelProvider;
    this.listBindingProvider = listBindingProvider;
  }

  @Override
  public void injectMembers(TripHistoryActivity instance) {
    // Presenter and view are injected as separate objects here. They are joined only when onCreate
    // calls attach.
    injectViewModel(instance, viewModelProvider.get());
    injectDatabindingModel(instance, databindingModelProvider.get());
    injectListBinding(instance, listBindingProvider.get());
  }

  public static void injectViewModel(TripHistoryActivity instance,
      TripHistoryPresenter viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDatabindingModel(TripHistoryActivity instance,
      TripHistoryView databindingModel) {
    instance.databindingModel = databindingModel;
  }

  public static void injectListBinding(TripHistoryActivity instance, ProfileHandler listBinding) {
    instance.listBinding = listBinding;
  }
}
