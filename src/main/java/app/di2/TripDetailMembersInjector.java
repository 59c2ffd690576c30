package app.di2;

import dagger.MembersInjector;

import app.tripdetail.TripDetailPresenter;
import app.tripdetail.TripDetailView;

public final class TripDetailMembersInjector implements MembersInjector<TodaysTripFragment> {

    /**
     * Static setters Dagger uses to fill the fragment's fields.
     */
    public static void injectPresenter(TodaysTripFragment instance, TripDetailPresenter presenter) {
        instance.tripViewModel = presenter;
    }

    public static void injectView(TodaysTripFragment instance, TripDetailView view) {
        // The field name differs from the type; it holds the TripDetailView.
        instance.databindingModel = view;
    }

}
