/*
 * Dagger members injector for TodaysTripFragment: injectMembers takes one instance from each
 * provider and writes the presenter, then the view, straight into the fragment's tripViewModel and
 * databindingModel fields. Each static helper sets one field and can also be called on its own.
 */
package app.di2;

import dagger.MembersInjector;

import app.tripdetail.TripDetailPresenter;
import app.tripdetail.TripDetailView;

import javax.inject.Provider;

public final class TripDetailMembersInjector implements MembersInjector<TodaysTripFragment> {
    private final Provider<TripDetailPresenter> tripViewModelProvider;

    private final Provider<TripDetailView> databindingModelProvider;

    public TripDetailMembersInjector(Provider<TripDetailPresenter> tripViewModelProvider,
            Provider<TripDetailView> databindingModelProvider) {
        this.tripViewModelProvider = tripViewModelProvider;
        this.databindingModelProvider = databindingModelProvider;
    }

    @Override
    public void injectMembers(TodaysTripFragment instance) {
        injectPresenter(instance, tripViewModelProvider.get());
        injectView(instance, databindingModelProvider.get());
    }

    public static void injectPresenter(TodaysTripFragment instance, TripDetailPresenter presenter) {
        instance.tripViewModel = presenter;
    }

    public static void injectView(TodaysTripFragment instance, TripDetailView view) {
        instance.databindingModel = view;
    }

}
