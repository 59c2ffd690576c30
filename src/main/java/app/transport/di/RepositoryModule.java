/*
 * Declares seven parameterless bindings, each mapping an interface to a newly constructed
 * view-model or state object. None are scoped, so every injection receives a fresh instance and
 * nothing is shared between consumers. The factory classes in this package each wrap one of these
 * methods and reject a null result.
 */
package app.transport.di;

import app.location.LocationView;
import app.map.MapView;
import app.tripdetail.TripDetailView;
import app.triphistory.TripHistoryView;
import app.ui.binding.ListScreenStateImpl;
import app.ui.binding.ProfileHandler;
import app.ui.flags.FlagsViewModel;
import app.ui.routes.RoutesViewModel;
import app.ui.schedule.ScheduleViewModel;
import app.ui.status.StatusViewModel;
import app.ui.trip.TripViewModel;
import app.ui.vehicles.VehiclesViewModel;
import com.mibeza.transportlibrary.network.contract.transport.TransportContract;
import com.mibeza.transportlibrary.network.mvp.TrackingView;

import dagger.Module;
import dagger.Provides;

@Module
public final class RepositoryModule {

    @Provides
    public final ProfileHandler provideApiClient() {
        return new ListScreenStateImpl();
    }

    @Provides
    public final LocationView provideLocalSource() {
        return new FlagsViewModel();
    }

    @Provides
    public final TrackingView provideRemoteSource() {
        return new TripViewModel();
    }

    /**
     * TokenSourceFactory calls this to supply the TransportContract binding.
     */
    @Provides
    public final TransportContract provideTokenSource() {
        return new StatusViewModel();
    }

    @Provides
    public final TripDetailView provideCache() {
        return new VehiclesViewModel();
    }


    /**
     * MapView resolves to a new ScheduleViewModel on each request.
     */
    @Provides
    public final MapView provideConfig() {
        return new ScheduleViewModel();
    }


    @Provides
    public final TripHistoryView provideMapper() {
        return new RoutesViewModel();
    }


}
