/*
 * Fills the four @Inject fields of LocationActivity. injectMembers takes one instance from each
 * provider, in the order presenter, view model, profile handler, prefs, and hands it to a static
 * method that writes the activity's public field directly.
 */
package com.mibeza.employee.ui.location;

import dagger.MembersInjector;

import app.location.LocationPresenter;
import app.location.LocationView;
import app.session.SessionPrefs;
import app.ui.binding.ProfileHandler;

import javax.inject.Provider;

/**
 * Providers are queried on every injectMembers call, so each binding's scope decides whether
 * instances are shared between activities.
 */
public final class LocationActivityMembersInjector implements MembersInjector<LocationActivity> {
    private final Provider<LocationPresenter> viewModelProvider;

    private final Provider<LocationView> databindingModelProvider;

    private final Provider<ProfileHandler> listBindingProvider;

    private final Provider<SessionPrefs> prefsProvider;

    public LocationActivityMembersInjector(Provider<LocationPresenter> viewModelProvider,
                                           Provider<LocationView> databindingModelProvider,
                                           Provider<ProfileHandler> listBindingProvider,
                                           Provider<SessionPrefs> prefsProvider) {
        this.viewModelProvider = viewModelProvider;
        this.databindingModelProvider = databindingModelProvider;
        this.listBindingProvider = listBindingProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public void injectMembers(LocationActivity instance) {
        // Each get happens here, when the activity calls inject in onCreate, not when this
        // injector is built.
        injectViewModel(instance, viewModelProvider.get());
        injectDatabindingModel(instance, databindingModelProvider.get());
        injectListBinding(instance, listBindingProvider.get());
        injectPrefs(instance, prefsProvider.get());
    }

    public static void injectDatabindingModel(LocationActivity instance,
                                              LocationView databindingModel) {
        instance.databindingModel = databindingModel;
    }

    public static void injectViewModel(LocationActivity instance, LocationPresenter viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectPrefs(LocationActivity instance, SessionPrefs prefs) {
        instance.prefs = prefs;
    }

    public static void injectListBinding(LocationActivity instance, ProfileHandler listBinding) {
        instance.listBinding = listBinding;
    }
}
