/*
 * Declares the singleton-scoped application graph over eight modules, with one inject method per
 * receiving type: seven activities, the application, the messaging service and one fragment. A
 * caller obtains an implementation and calls inject with a target, and the implementation fills
 * that target's injected members from the graph. Java picks the overload by the argument's static
 * type, so a target must be passed as one of the declared types.
 */
package app.di;

import com.mibeza.employee.core.TransportApplication;
import com.mibeza.employee.fcm.MyFirebaseMessagingService;
import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.driverdetail.DriverProfileActivity;
import com.mibeza.employee.ui.location.LocationActivity;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.employee.ui.login.SplashActivity;
import com.mibeza.employee.ui.tripHistory.TripHistoryActivity;
import com.mibeza.employee.ui.tripdetail.TripDetailsActivity;

import app.di.contracts.AppMarker;
import app.di.modules.ClientCredentialsModule;
import app.di.modules.ClientModule;
import app.di.modules.ContextModule;
import app.di.modules.NetworkModule;
import app.di.modules.PrefsModule;
import app.di.modules.SchedulerModule;
import app.di2.TodaysTripFragment;
import app.transport.di.RepositoryModule;
import app.transport.di.TransportModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton bindings are held once per component instance, so a second component built elsewhere
 * would hold its own separate copies.
 */
@Singleton
@Component(modules = {ContextModule.class, NetworkModule.class,
                      PrefsModule.class, TransportModule.class,
                      ClientModule.class, RepositoryModule.class,
                      SchedulerModule.class, ClientCredentialsModule.class})
public interface AppComponent extends AppMarker {

    void inject(DashboardActivity target);

    void inject(DriverProfileActivity target);

    void inject(LocationActivity target);

    void inject(LoginActivity target);

    void inject(SplashActivity target);

    void inject(TripHistoryActivity target);

    void inject(TripDetailsActivity target);

    void inject(TransportApplication target);

    void inject(MyFirebaseMessagingService target);

    void inject(TodaysTripFragment fragment);
}
