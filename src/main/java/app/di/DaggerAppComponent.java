package app.di;

import android.content.Context;

import com.mibeza.employee.core.TransportApplication;
import com.mibeza.employee.core.TransportApplicationMembersInjector;
import com.mibeza.employee.fcm.MyFirebaseMessagingService;
import com.mibeza.employee.fcm.MyFirebaseMessagingServiceMembersInjector;
import com.mibeza.employee.ui.dashboard.DashboardActivity;
import com.mibeza.employee.ui.dashboard.DashboardActivityMembersInjector;
import com.mibeza.employee.ui.driverdetail.DriverProfileActivity;
import com.mibeza.employee.ui.driverdetail.DriverProfileActivityMembersInjector;
import com.mibeza.employee.ui.location.LocationActivity;
import com.mibeza.employee.ui.location.LocationActivityMembersInjector;
import com.mibeza.employee.ui.login.LoginActivity;
import com.mibeza.employee.ui.login.LoginActivityMembersInjector;
import com.mibeza.employee.ui.login.SplashActivity;
import com.mibeza.employee.ui.login.SplashActivityMembersInjector;
import com.mibeza.employee.ui.tripHistory.TripHistoryActivity;
import com.mibeza.employee.ui.tripHistory.TripHistoryActivityMembersInjector;
import com.mibeza.employee.ui.tripdetail.TripDetailsActivity;
import com.mibeza.employee.ui.tripdetail.TripDetailsMembersInjector;
import com.mibeza.transportlibrary.network.EmployeeWebApi;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.contract.transport.TransportView;
import com.mibeza.transportlibrary.network.mvp.TrackingPresenter;

import app.common.AuthInterceptor;
import app.di.modules.BackgroundSchedulerFactory;
import app.di.modules.CallAdapterFactory;
import app.di.modules.ClientCredentialsModule;
import app.di.modules.ClientFactory;
import app.di.modules.ClientIdFactory;
import app.di.modules.ClientModule;
import app.di.modules.ClientSecretFactory;
import app.di.modules.ContextFactory;
import app.di.modules.ContextModule;
import app.di.modules.ConverterFactory;
import app.di.modules.EmployeeApiFactory;
import app.di.modules.GsonFactory;
import app.di.modules.NetworkModule;
import app.di.modules.ObserverSchedulerFactory;
import app.di.modules.OkHttpClientFactory;
import app.di.modules.PrefsCacheFactory;
import app.di.modules.PrefsModule;
import app.di.modules.PrefsSettingsFactory;
import app.di.modules.RetrofitFactory;
import app.di.modules.SchedulerModule;
import app.di2.TodaysTripFragment;
import app.di2.TripDetailMembersInjector;
import app.location.LocationPresenter;
import app.map.MapPresenter;
import app.session.SessionPrefs;
import app.session.UserDataStore;
import app.transport.di.AlertRepositoryFactory;
import app.transport.di.ApiClientFactory;
import app.transport.di.BusRepositoryFactory;
import app.transport.di.CacheFactory;
import app.transport.di.ConfigFactory;
import app.transport.di.FareRepositoryFactory;
import app.transport.di.LocalSourceFactory;
import app.transport.di.MapperFactory;
import app.transport.di.NetworkRepositoryFactory;
import app.transport.di.RemoteSourceFactory;
import app.transport.di.RepositoryModule;
import app.transport.di.RouteRepositoryFactory;
import app.transport.di.ScheduleRepositoryFactory;
import app.transport.di.StopRepositoryFactory;
import app.transport.di.TokenSourceFactory;
import app.transport.di.TransportModule;
import app.tripdetail.TripDetailPresenter;
import app.triphistory.TripHistoryPresenter;

import com.google.gson.Gson;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the application graph by hand. Providers wrapped with dagger.a.a.a are created once and
 * then reused; providers left unwrapped build a new instance on every get.
 */
public final class DaggerAppComponent implements AppComponent
{
    /**
     * Kept as an instance, not only as a provider, because the create presenter methods pass it
     * straight to the repository factories on each call.
     */
    private final TransportModule moduleInstance;

    private Provider<Context> contextProvider;

    private Provider<Gson> dataProvider;

    private Provider<SessionPrefs> loggerProvider;

    private Provider<EmployeeWebApi> apiProvider;

    private Provider<TripRepository> presenterFactoryProvider;

    private Provider<UserDataStore> errorHandlerProvider;

    private Provider<Converter.Factory> converterProvider;

    private Provider<CallAdapter.Factory> adapterProvider;

    private Provider<String> baseUrlProvider;

    private Provider<String> tokenProvider;

    private Provider<AuthInterceptor> prefsProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<Scheduler> ioSchedulerProvider;

    private Provider<Scheduler> mainSchedulerProvider;

    /**
     * Passed directly to the static factories at injection time, so each injection gets a new
     * config, source or client object.
     */
    private final RepositoryModule appModuleInstance;

    /**
     * Parameter names do not match the module types; the order matches the builder's call to this
     * constructor, so any new module must be added in both places.
     */
    private DaggerAppComponent(ContextModule loggerModuleParam, NetworkModule dataModuleParam, PrefsModule converterModuleParam, TransportModule prefsModuleParam, ClientModule networkModuleParam, RepositoryModule appModuleParam, SchedulerModule schedulerModuleParam, ClientCredentialsModule presenterModuleParam)
    {
        this.moduleInstance = prefsModuleParam;
        this.appModuleInstance = appModuleParam;
        initialize(loggerModuleParam, dataModuleParam, converterModuleParam, prefsModuleParam, networkModuleParam, appModuleParam, schedulerModuleParam, presenterModuleParam);

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContextModule loggerModuleParam, final NetworkModule dataModuleParam, final PrefsModule converterModuleParam, final TransportModule prefsModuleParam, final ClientModule networkModuleParam, final RepositoryModule appModuleParam, final SchedulerModule schedulerModuleParam, final ClientCredentialsModule presenterModuleParam)
    {
        // Order matters: each provider must be assigned before any later factory that takes it,
        // because factories capture the field's value at create time. The prefs cache comes first
        // because the Gson factory and others depend on it.
        this.errorHandlerProvider = dagger.a.a.a(PrefsSettingsFactory.create(converterModuleParam));
        this.loggerProvider = (Provider<SessionPrefs>) (Provider<?>) this.errorHandlerProvider;
        this.dataProvider = dagger.a.a.a(GsonFactory.create(dataModuleParam, this.loggerProvider));
        this.converterProvider = dagger.a.a.a(ConverterFactory.create(dataModuleParam, this.dataProvider));
        this.adapterProvider = dagger.a.a.a(CallAdapterFactory.create(dataModuleParam));
        // Context, the client id and the client secret are not wrapped, so every get goes back to
        // the module again.
        this.contextProvider = ContextFactory.create(loggerModuleParam);
        this.baseUrlProvider = ClientIdFactory.create(presenterModuleParam);
        this.tokenProvider = ClientSecretFactory.create(presenterModuleParam);
        // The auth interceptor is unwrapped and is rebuilt on each get, but the OkHttp client that
        // takes it is cached, so in practice it is built only once.
        this.prefsProvider = ClientFactory.create(networkModuleParam, this.contextProvider, this.loggerProvider, this.baseUrlProvider, this.tokenProvider);
        this.clientProvider = dagger.a.a.a(OkHttpClientFactory.create(dataModuleParam, this.prefsProvider));
        // Retrofit depends on the converter, the call adapter and the client, so all three must
        // already be set here.
        this.retrofitProvider = dagger.a.a.a(RetrofitFactory.create(dataModuleParam, this.converterProvider, this.adapterProvider, this.clientProvider));
        this.apiProvider = dagger.a.a.a(EmployeeApiFactory.create(dataModuleParam, this.retrofitProvider));
        // Field names are crossed with the factories: the io field holds the observer scheduler
        // and the main field holds the background scheduler. The repository receives them in that
        // order.
        this.ioSchedulerProvider = ObserverSchedulerFactory.create(schedulerModuleParam);
        this.mainSchedulerProvider = BackgroundSchedulerFactory.create(schedulerModuleParam);
        // A single TripRepository is shared by every presenter that the create methods build.
        this.presenterFactoryProvider = dagger.a.a.a(NetworkRepositoryFactory.create(prefsModuleParam, this.apiProvider, this.dataProvider, this.ioSchedulerProvider, this.mainSchedulerProvider, this.loggerProvider));
        // Assigned last, but it is read only at injection time, so its position in this list has
        // no effect.
    }

    private TransportApplication injectApplication(TransportApplication instance) {
        TransportApplicationMembersInjector.injectPrefs(instance, this.errorHandlerProvider.get());
        return instance;
    }

    private MyFirebaseMessagingService injectMessagingService(MyFirebaseMessagingService instance) {
        MyFirebaseMessagingServiceMembersInjector.injectPrefs(instance, this.loggerProvider.get());
        return instance;
    }

    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
        // Each injection builds a fresh presenter; only the repository and the prefs objects
        // underneath it are shared.
        DashboardActivityMembersInjector.injectDashboardViewModel(instance, this.createDashboardPresenter());
        DashboardActivityMembersInjector.injectDashboardDatabindingView(instance, TokenSourceFactory.proxyProvideTokenSource(this.appModuleInstance));
        DashboardActivityMembersInjector.injectPrefs(instance, this.loggerProvider.get());
        return instance;
    }

    private DriverProfileActivity injectDriverDetailActivity(DriverProfileActivity instance) {
        DriverProfileActivityMembersInjector.injectSessionPrefs(instance, this.loggerProvider.get());
        // DriverDetailActivity and TripDetailsActivity both get a presenter from
        // createDriverDetailPresenter, but each call builds a separate instance.
        DriverProfileActivityMembersInjector.injectMapPresenter(instance, this.createDriverDetailPresenter());
        DriverProfileActivityMembersInjector.injectMapView(instance, ConfigFactory.proxyProvideConfig(this.appModuleInstance));
        return instance;
    }

    private LocationActivity injectLocationActivity(LocationActivity instance) {
        // ApiClientFactory is called separately for LocationActivity, TripHistoryActivity and
        // TripDetailsActivity, so these screens do not share one client object.
        LocationActivityMembersInjector.injectViewModel(instance, this.createLocationPresenter());
        LocationActivityMembersInjector.injectDatabindingModel(instance, LocalSourceFactory.proxyProvideLocalSource(this.appModuleInstance));
        LocationActivityMembersInjector.injectListBinding(instance, ApiClientFactory.proxyProvideApiClient(this.appModuleInstance));
        LocationActivityMembersInjector.injectPrefs(instance, this.loggerProvider.get());
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivityMembersInjector.injectLoginViewModel(instance, this.createLoginPresenter());
        LoginActivityMembersInjector.injectLoginDatabindingView(instance, RemoteSourceFactory.proxyProvideRemoteSource(this.appModuleInstance));
        return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivityMembersInjector.injectPrefs(instance, this.loggerProvider.get());
        return instance;
    }

    private TripHistoryActivity injectTripHistoryActivity(TripHistoryActivity instance) {
        TripHistoryActivityMembersInjector.injectViewModel(instance, this.createTripHistoryPresenter());
        TripHistoryActivityMembersInjector.injectDatabindingModel(instance, MapperFactory.proxyProvideMapper(this.appModuleInstance));
        TripHistoryActivityMembersInjector.injectListBinding(instance, ApiClientFactory.proxyProvideApiClient(this.appModuleInstance));
        return instance;
    }

    private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
        TripDetailsMembersInjector.injectViewModel(instance, this.createDriverDetailPresenter());
        TripDetailsMembersInjector.injectDatabindingModel(instance, ConfigFactory.proxyProvideConfig(this.appModuleInstance));
        TripDetailsMembersInjector.injectListBinding(instance, ApiClientFactory.proxyProvideApiClient(this.appModuleInstance));
        return instance;
    }

    private TransportView createDashboardPresenter() {
        return RouteRepositoryFactory.proxyProvideRouteRepository(this.moduleInstance, this.presenterFactoryProvider.get(), this.errorHandlerProvider.get());
    }

    /**
     * Despite the method name, this injects TodaysTripFragment, using the presenter built by
     * createTripPresenter.
     */
    private TodaysTripFragment injectMainActivity(TodaysTripFragment instance) {
        TripDetailMembersInjector.injectPresenter(instance, this.createTripPresenter());
        TripDetailMembersInjector.injectView(instance, CacheFactory.proxyProvideCache(this.appModuleInstance));
        return instance;
    }

    /**
     * The name says login, but this builds the stop repository presenter that LoginActivity
     * receives.
     */
    private TrackingPresenter createLoginPresenter() {
        return StopRepositoryFactory.proxyProvideStopRepository(this.moduleInstance, this.presenterFactoryProvider.get(), this.errorHandlerProvider.get());
    }

    private LocationPresenter createLocationPresenter() {
        return BusRepositoryFactory.proxyProvideBusRepository(this.moduleInstance, this.presenterFactoryProvider.get(), this.errorHandlerProvider.get());
    }

    private TripDetailPresenter createTripPresenter() {
        return AlertRepositoryFactory.proxyProvideAlertRepository(this.moduleInstance, this.presenterFactoryProvider.get(), this.errorHandlerProvider.get());
    }

    private MapPresenter createDriverDetailPresenter() {
        return FareRepositoryFactory.proxyProvideFareRepository(this.moduleInstance, this.presenterFactoryProvider.get(), this.errorHandlerProvider.get());
    }

    private TripHistoryPresenter createTripHistoryPresenter() {
        return ScheduleRepositoryFactory.proxyProvideScheduleRepository(this.moduleInstance, this.presenterFactoryProvider.get(), this.errorHandlerProvider.get());
    }

    @Override
    public void inject(TransportApplication target) {
        injectApplication(target);
    }

    @Override
    public void inject(MyFirebaseMessagingService target) {
        injectMessagingService(target);
    }

    @Override
    public void inject(DashboardActivity target) {
        injectDashboardActivity(target);
    }

    @Override
    public void inject(DriverProfileActivity target) {
        injectDriverDetailActivity(target);
    }

    @Override
    public void inject(LocationActivity target) {
        injectLocationActivity(target);
    }

    @Override
    public void inject(LoginActivity target) {
        injectLoginActivity(target);
    }

    @Override
    public void inject(SplashActivity target) {
        injectSplashActivity(target);
    }

    @Override
    public void inject(TripHistoryActivity target) {
        injectTripHistoryActivity(target);
    }

    @Override
    public void inject(TripDetailsActivity target) {
        injectTripDetailsActivity(target);
    }

    @Override
    public void inject(TodaysTripFragment fragment) {
        injectMainActivity(fragment);
    }

    public static final class Builder {

        private ContextModule loggerModule;

        private NetworkModule dataModule;

        private PrefsModule converterModule;

        private TransportModule prefsModule;

        private ClientModule networkModule;

        private RepositoryModule appModule;

        private SchedulerModule schedulerModule;

        private ClientCredentialsModule presenterModule;

        private Builder() {
        }

        /**
         * The context, network, prefs and credentials modules must be set before build, and the
         * checks in this method reject a missing one. The other four are created with their
         * default constructors when they are not set.
         */
        public AppComponent build() {
            dagger.a.e_2.a(this.loggerModule, ContextModule.class);
            dagger.a.e_2.a(this.dataModule, NetworkModule.class);
            dagger.a.e_2.a(this.converterModule, PrefsModule.class);
            // TransportModule and RepositoryModule have no setter on this builder, so these
            // defaults are always the instances used.
            if (this.prefsModule == null) {
                this.prefsModule = new TransportModule();
            }
            if (this.networkModule == null) {
                this.networkModule = new ClientModule();
            }
            if (this.appModule == null) {
                this.appModule = new RepositoryModule();
            }
            if (this.schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            dagger.a.e_2.a(this.presenterModule, ClientCredentialsModule.class);
            return new DaggerAppComponent(this.loggerModule, this.dataModule, this.converterModule, this.prefsModule, this.networkModule, this.appModule, this.schedulerModule, this.presenterModule);
        }

        public Builder loggerModule(ContextModule loggerModule) {
            // Rejects a null module immediately, so build is not the first place the error
            // appears.
            dagger.a.e_2.a(loggerModule);
            this.loggerModule = loggerModule;
            return this;
        }

        public Builder dataModule(NetworkModule dataModule) {
            dagger.a.e_2.a(dataModule);
            this.dataModule = dataModule;
            return this;
        }

        public Builder converterModule(PrefsModule converterModule) {
            dagger.a.e_2.a(converterModule);
            this.converterModule = converterModule;
            return this;
        }

        public Builder networkModule(ClientModule networkModule) {
            dagger.a.e_2.a(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        public Builder schedulerModule(SchedulerModule schedulerModule) {
            dagger.a.e_2.a(schedulerModule);
            this.schedulerModule = schedulerModule;
            return this;
        }

        public Builder presenterModule(ClientCredentialsModule presenterModule) {
            dagger.a.e_2.a(presenterModule);
            this.presenterModule = presenterModule;
            return this;
        }
    }
}
