/*
 * Declares the bindings that build the transport layer: one TripRepository, created as an
 * EmployeeRepository over the web API, Gson, two named RxJava schedulers and SessionPrefs, plus
 * six bindings that each wrap that repository together with a UserDataStore. The factory classes
 * in this package call these methods to satisfy requests. Only provideNetworkRepository is
 * @Singleton, so within a component every presenter request gets a new object while they all share
 * the one repository. Each method checks its arguments with Kotlin Intrinsics and throws before
 * constructing anything if one is null.
 */
package app.transport.di;

import app.location.LocationPresenter;
import app.location.LocationPresenterImpl;
import app.map.MapPresenter;
import app.map.TripDetailsViewModelImpl;
import app.session.SessionPrefs;
import app.session.UserDataStore;
import app.tripdetail.TripDetailPresenter;
import app.tripdetail.TripListPresenter;
import app.triphistory.TripHistoryPresenter;
import app.triphistory.TripHistoryPresenterImpl;
import com.mibeza.transportlibrary.network.EmployeeRepository;
import com.mibeza.transportlibrary.network.EmployeeWebApi;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.contract.transport.DashboardPresenterImpl;
import com.mibeza.transportlibrary.network.contract.transport.TransportView;
import com.mibeza.transportlibrary.network.mvp.TrackingPresenter;
import com.mibeza.transportlibrary.network.mvp.TrackingPresenterImpl;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;

import javax.inject.Named;
import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    public final TripRepository provideNetworkRepository(EmployeeWebApi webApi, Gson gson, @Named("observer") Scheduler observer, @Named("background") Scheduler background, SessionPrefs prefs) {
        // Checks run in parameter order, so the exception names the first null dependency found.
        Intrinsics.checkParameterIsNotNull(webApi, "webApi");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        Intrinsics.checkParameterIsNotNull(background, "background");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");
        return new EmployeeRepository(webApi, gson, observer, background, prefs);
    }

    /**
     * Unscoped, so each injection builds a new TripHistoryPresenterImpl around the shared
     * repository.
     */
    @Provides
    public final TripHistoryPresenter provideScheduleRepository(TripRepository networkRepository, UserDataStore prefs) {
        Intrinsics.checkParameterIsNotNull(networkRepository, "networkRepository");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        return new TripHistoryPresenterImpl(networkRepository, prefs);
    }

    @Provides
    public final LocationPresenter provideBusRepository(TripRepository networkRepository, UserDataStore prefs) {
        Intrinsics.checkParameterIsNotNull(networkRepository, "networkRepository");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        return new LocationPresenterImpl(networkRepository, prefs);
    }

    /**
     * Binds TrackingPresenter to TrackingPresenterImpl with the same two arguments as the other
     * presenter bindings.
     */
    @Provides
    public final TrackingPresenter provideStopRepository(TripRepository networkRepository, UserDataStore prefs) {
        Intrinsics.checkParameterIsNotNull(networkRepository, "networkRepository");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        return new TrackingPresenterImpl(networkRepository, prefs);
    }

    /**
     * The TransportView binding is satisfied by a DashboardPresenterImpl.
     */
    @Provides
    public final TransportView provideRouteRepository(TripRepository networkRepository, UserDataStore prefs) {
        Intrinsics.checkParameterIsNotNull(networkRepository, "networkRepository");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        return new DashboardPresenterImpl(networkRepository, prefs);
    }

    /**
     * TripDetailPresenter resolves to TripListPresenter, a new one per request.
     */
    @Provides
    public final TripDetailPresenter provideAlertRepository(TripRepository networkRepository,UserDataStore prefs) {
        Intrinsics.checkParameterIsNotNull(networkRepository, "networkRepository");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        return new TripListPresenter(networkRepository,prefs);
    }


    /**
     * MapPresenter resolves to a new TripDetailsViewModelImpl on each request.
     */
    @Provides
    public final MapPresenter provideFareRepository(TripRepository networkRepository, UserDataStore prefs) {
        Intrinsics.checkParameterIsNotNull(networkRepository, "networkRepository");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");

        return new TripDetailsViewModelImpl(networkRepository, prefs);
    }

}
