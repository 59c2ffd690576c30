package com.mibeza.employee.ui.location;

import dagger.MembersInjector;

import app.location.LocationPresenter;
import app.location.LocationView;
import app.session.SessionPrefs;
import app.ui.binding.ProfileHandler;

/**
 * Each static method writes one public field directly, with no null check. A null argument leaves
 * the matching getter throwing.
 */
public final class LocationActivityMembersInjector implements MembersInjector<LocationActivity> {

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
