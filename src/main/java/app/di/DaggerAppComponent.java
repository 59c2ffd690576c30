/*
 * Assembles the application object graph from eight modules and hands its values to the screens,
 * the application, the messaging service and one fragment through the AppComponent inject methods.
 * A caller gets a Builder, sets the required modules and calls build, which fills in default
 * modules; the constructor then keeps the transport and repository modules and has initialize wire
 * every provider chain. Each public inject delegates to a private method that pushes values into
 * the target through its MembersInjector, building presenters on demand from the shared trip
 * repository and user data store. Provider fields are assigned once in initialize and only read
 * afterwards.
 */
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the application graph by hand. Providers wrapped with DoubleCheck.provider are created once and
 * then reused; providers left unwrapped build a new instance on every get.
 */
public final class DaggerAppComponent implements AppComponent
{
    /**
     * Kept after construction because every create*Presenter method passes it to a repository
     * factory; all other modules except the repository module are used only inside initialize.
     */
    private final TransportModule transportModule;

    private Provider<Context> contextProvider;

    private Provider<Gson> gsonProvider;

    /**
     * Holds the very provider object assigned to userDataStoreProvider, so a session prefs lookup
     * and a user data store lookup resolve to one cached value.
     */
    private Provider<SessionPrefs> sessionPrefsProvider;

    private Provider<EmployeeWebApi> apiProvider;

    private Provider<TripRepository> tripRepositoryProvider;

    private Provider<UserDataStore> userDataStoreProvider;

    private Provider<Converter.Factory> converterProvider;

    private Provider<CallAdapter.Factory> adapterProvider;

    private Provider<String> clientIdProvider;

    private Provider<String> clientSecretProvider;

    /**
     * Left unwrapped; its only consumer in this class is the OkHttpClient provider built in
     * initialize.
     */
    private Provider<AuthInterceptor> authInterceptorProvider;

    private Provider<OkHttpClient> clientProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Both scheduler providers are unwrapped, and the trip repository factory is their only
     * consumer here.
     */
    private Provider<Scheduler> observerSchedulerProvider;

    private Provider<Scheduler> backgroundSchedulerProvider;

    /**
     * Kept for the inject methods, which call its static proxy factories directly on every
     * injection, so nothing in this class caches those values.
     */
    private final RepositoryModule repositoryModule;

    /**
     * The parameter order matches the builder's call to this
     * constructor, so any new module must be added in both places.
     */
    private DaggerAppComponent(ContextModule contextModuleParam, NetworkModule networkModuleParam, PrefsModule prefsModuleParam, TransportModule transportModuleParam, ClientModule clientModuleParam, RepositoryModule repositoryModuleParam, SchedulerModule schedulerModuleParam, ClientCredentialsModule clientCredentialsModuleParam)
    {
        this.transportModule = transportModuleParam;
        this.repositoryModule = repositoryModuleParam;
        // Every provider field is null until this call returns; the private constructor and the
        // builder mean no caller can reach an inject method before initialize has finished.
        initialize(contextModuleParam, networkModuleParam, prefsModuleParam, transportModuleParam, clientModuleParam, repositoryModuleParam, schedulerModuleParam, clientCredentialsModuleParam);

    }

    /**
     * The Builder constructor is private, so this is the only way for outside code to obtain one.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Suppresses the unchecked warning raised by the double cast that reuses the user data store
     * provider as the session prefs provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContextModule contextModuleParam, final NetworkModule networkModuleParam, final PrefsModule prefsModuleParam, final TransportModule transportModuleParam, final ClientModule clientModuleParam, final RepositoryModule repositoryModuleParam, final SchedulerModule schedulerModuleParam, final ClientCredentialsModule clientCredentialsModuleParam)
    {
        // Assignments follow dependency order: each factory receives provider fields as they stand
        // at create time, so reading a field before its assignment would pass null. For example,
        // gsonProvider needs sessionPrefsProvider, which needs userDataStoreProvider, so these
        // three lines cannot be reordered.
        this.userDataStoreProvider = DoubleCheck.provider(PrefsSettingsFactory.create(prefsModuleParam));
        // Casting through Provider<?> reuses the single DoubleCheck wrapper, so both types share
        // one cached value, built at most once.
        this.sessionPrefsProvider = (Provider<SessionPrefs>) (Provider<?>) this.userDataStoreProvider;
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModuleParam, this.sessionPrefsProvider));
        this.converterProvider = DoubleCheck.provider(ConverterFactory.create(networkModuleParam, this.gsonProvider));
        this.adapterProvider = DoubleCheck.provider(CallAdapterFactory.create(networkModuleParam));
        // Context, client id and client secret stay unwrapped and feed only the interceptor
        // factory a few lines below.
        this.contextProvider = ContextFactory.create(contextModuleParam);
        this.clientIdProvider = ClientIdFactory.create(clientCredentialsModuleParam);
        this.clientSecretProvider = ClientSecretFactory.create(clientCredentialsModuleParam);
        this.authInterceptorProvider = ClientFactory.create(clientModuleParam, this.contextProvider, this.sessionPrefsProvider, this.clientIdProvider, this.clientSecretProvider);
        // Wrapped, so OkHttpClientFactory runs once, and every later get, including those made for
        // the Retrofit provider, returns that same client.
        this.clientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, this.authInterceptorProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, this.converterProvider, this.adapterProvider, this.clientProvider));
        // The API, Retrofit and client providers form one cached chain; for example, the first get
        // on apiProvider is what first gets retrofitProvider.
        this.apiProvider = DoubleCheck.provider(EmployeeApiFactory.create(networkModuleParam, this.retrofitProvider));
        // The repository receives the observer scheduler first, then the background one.
        this.observerSchedulerProvider = ObserverSchedulerFactory.create(schedulerModuleParam);
        this.backgroundSchedulerProvider = BackgroundSchedulerFactory.create(schedulerModuleParam);
        // This cached repository is shared by every create*Presenter method; its session prefs
        // argument resolves to the same cached value as userDataStoreProvider.
        this.tripRepositoryProvider = DoubleCheck.provider(NetworkRepositoryFactory.create(transportModuleParam, this.apiProvider, this.gsonProvider, this.observerSchedulerProvider, this.backgroundSchedulerProvider, this.sessionPrefsProvider));
    }

    /**
     * Injects only prefs, from the user data store provider; the returned instance is ignored by
     * inject.
     */
    private TransportApplication injectApplication(TransportApplication instance) {
        TransportApplicationMembersInjector.injectPrefs(instance, this.userDataStoreProvider.get());
        return instance;
    }

    /**
     * Gets the session prefs provider, which yields the same cached object that injectApplication
     * receives.
     */
    private MyFirebaseMessagingService injectMessagingService(MyFirebaseMessagingService instance) {
        MyFirebaseMessagingServiceMembersInjector.injectPrefs(instance, this.sessionPrefsProvider.get());
        return instance;
    }

    /**
     * Builds a fresh presenter for this injection, then a token source straight from the
     * repository module, then prefs. The presenter call gets the trip repository, so whichever
     * presenter-using target is injected first is the one that triggers building that repository.
     */
    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
        DashboardActivityMembersInjector.injectDashboardViewModel(instance, this.createDashboardPresenter());
        DashboardActivityMembersInjector.injectDashboardDatabindingView(instance, TokenSourceFactory.proxyProvideTokenSource(this.repositoryModule));
        DashboardActivityMembersInjector.injectPrefs(instance, this.sessionPrefsProvider.get());
        return instance;
    }

    /**
     * Shares createDriverDetailPresenter with injectTripDetailsActivity; it is called again on
     * each injection, so the two screens receive separately requested MapPresenter values.
     */
    private DriverProfileActivity injectDriverDetailActivity(DriverProfileActivity instance) {
        DriverProfileActivityMembersInjector.injectSessionPrefs(instance, this.sessionPrefsProvider.get());
        DriverProfileActivityMembersInjector.injectMapPresenter(instance, this.createDriverDetailPresenter());
        // A config from the repository module goes in as the map view; TripDetailsActivity
        // receives a config from the same factory.
        DriverProfileActivityMembersInjector.injectMapView(instance, ConfigFactory.proxyProvideConfig(this.repositoryModule));
        return instance;
    }

    /**
     * The presenter comes from the bus repository factory, while the local source and API client
     * are each requested separately from the repository module.
     */
    private LocationActivity injectLocationActivity(LocationActivity instance) {
        LocationActivityMembersInjector.injectViewModel(instance, this.createLocationPresenter());
        LocationActivityMembersInjector.injectDatabindingModel(instance, LocalSourceFactory.proxyProvideLocalSource(this.repositoryModule));
        LocationActivityMembersInjector.injectListBinding(instance, ApiClientFactory.proxyProvideApiClient(this.repositoryModule));
        LocationActivityMembersInjector.injectPrefs(instance, this.sessionPrefsProvider.get());
        return instance;
    }

    /**
     * LoginActivity receives no prefs; its presenter is the TrackingPresenter returned by the stop
     * repository factory.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
        LoginActivityMembersInjector.injectLoginViewModel(instance, this.createLoginPresenter());
        LoginActivityMembersInjector.injectLoginDatabindingView(instance, RemoteSourceFactory.proxyProvideRemoteSource(this.repositoryModule));
        return instance;
    }

    /**
     * Only prefs are injected here, so injecting the splash screen never gets the trip repository.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivityMembersInjector.injectPrefs(instance, this.sessionPrefsProvider.get());
        return instance;
    }

    /**
     * The API client is requested here exactly as for the location and trip-details screens, with
     * one separate call per injection.
     */
    private TripHistoryActivity injectTripHistoryActivity(TripHistoryActivity instance) {
        TripHistoryActivityMembersInjector.injectViewModel(instance, this.createTripHistoryPresenter());
        TripHistoryActivityMembersInjector.injectDatabindingModel(instance, MapperFactory.proxyProvideMapper(this.repositoryModule));
        TripHistoryActivityMembersInjector.injectListBinding(instance, ApiClientFactory.proxyProvideApiClient(this.repositoryModule));
        return instance;
    }

    private TripDetailsActivity injectTripDetailsActivity(TripDetailsActivity instance) {
        // The presenter comes from the same source as DriverProfileActivity's map presenter,
        // though requested separately.
        TripDetailsMembersInjector.injectViewModel(instance, this.createDriverDetailPresenter());
        TripDetailsMembersInjector.injectDatabindingModel(instance, ConfigFactory.proxyProvideConfig(this.repositoryModule));
        TripDetailsMembersInjector.injectListBinding(instance, ApiClientFactory.proxyProvideApiClient(this.repositoryModule));
        return instance;
    }

    /**
     * Each create method follows one pattern: a repository factory's static proxy receives the
     * transport module, the cached trip repository and the cached user data store, and its result
     * is returned without caching.
     */
    private TransportView createDashboardPresenter() {
        return RouteRepositoryFactory.proxyProvideRouteRepository(this.transportModule, this.tripRepositoryProvider.get(), this.userDataStoreProvider.get());
    }

    /**
     * Injects TodaysTripFragment, using the presenter built by
     * createTripPresenter.
     */
    private TodaysTripFragment injectTodaysTripFragment(TodaysTripFragment instance) {
        TripDetailMembersInjector.injectPresenter(instance, this.createTripPresenter());
        TripDetailMembersInjector.injectView(instance, CacheFactory.proxyProvideCache(this.repositoryModule));
        return instance;
    }

    /**
     * Returns a TrackingPresenter from the stop repository factory, used only by LoginActivity.
     */
    private TrackingPresenter createLoginPresenter() {
        return StopRepositoryFactory.proxyProvideStopRepository(this.transportModule, this.tripRepositoryProvider.get(), this.userDataStoreProvider.get());
    }

    private LocationPresenter createLocationPresenter() {
        return BusRepositoryFactory.proxyProvideBusRepository(this.transportModule, this.tripRepositoryProvider.get(), this.userDataStoreProvider.get());
    }

    /**
     * Used only by injectTodaysTripFragment.
     */
    private TripDetailPresenter createTripPresenter() {
        return AlertRepositoryFactory.proxyProvideAlertRepository(this.transportModule, this.tripRepositoryProvider.get(), this.userDataStoreProvider.get());
    }

    private MapPresenter createDriverDetailPresenter() {
        return FareRepositoryFactory.proxyProvideFareRepository(this.transportModule, this.tripRepositoryProvider.get(), this.userDataStoreProvider.get());
    }

    /**
     * Used only by injectTripHistoryActivity.
     */
    private TripHistoryPresenter createTripHistoryPresenter() {
        return ScheduleRepositoryFactory.proxyProvideScheduleRepository(this.transportModule, this.tripRepositoryProvider.get(), this.userDataStoreProvider.get());
    }

    /**
     * Each public inject discards the instance its private helper returns; the injection works
     * only through side effects on the target.
     */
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
        injectTodaysTripFragment(fragment);
    }

    /**
     * Each field holds the module type declared on it, whatever its name; for example, prefsModule
     * holds a TransportModule and presenterModule a ClientCredentialsModule.
     */
    public static final class Builder {

        private ContextModule loggerModule;

        private NetworkModule dataModule;

        private PrefsModule converterModule;

        /**
         * No setter assigns prefsModule or appModule, so build always supplies a new
         * TransportModule and a new RepositoryModule.
         */
        private TransportModule prefsModule;

        private ClientModule networkModule;

        private RepositoryModule appModule;

        private SchedulerModule schedulerModule;

        private ClientCredentialsModule presenterModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException through checkBuilderRequirement when the context, network,
         * prefs or client-credentials module is unset; the transport, client, repository and
         * scheduler modules fall back to new instances. Arguments go to the constructor in its
         * declared order: context, network, prefs, transport, client, repository, scheduler,
         * credentials.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(this.loggerModule, ContextModule.class);
            Preconditions.checkBuilderRequirement(this.dataModule, NetworkModule.class);
            Preconditions.checkBuilderRequirement(this.converterModule, PrefsModule.class);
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
            // This check runs after the defaults above are created, so a builder that fails here
            // keeps those defaults for a later build.
            Preconditions.checkBuilderRequirement(this.presenterModule, ClientCredentialsModule.class);
            return new DaggerAppComponent(this.loggerModule, this.dataModule, this.converterModule, this.prefsModule, this.networkModule, this.appModule, this.schedulerModule, this.presenterModule);
        }

        /**
         * Every setter rejects null through checkNotNull, which throws NullPointerException, and
         * returns this for chaining; calling a setter twice keeps the last module.
         */
        public Builder loggerModule(ContextModule loggerModule) {
            Preconditions.checkNotNull(loggerModule);
            this.loggerModule = loggerModule;
            return this;
        }

        public Builder dataModule(NetworkModule dataModule) {
            Preconditions.checkNotNull(dataModule);
            this.dataModule = dataModule;
            return this;
        }

        public Builder converterModule(PrefsModule converterModule) {
            Preconditions.checkNotNull(converterModule);
            this.converterModule = converterModule;
            return this;
        }

        /**
         * Optional: without this call, or without schedulerModule, build creates a default module
         * instead.
         */
        public Builder networkModule(ClientModule networkModule) {
            Preconditions.checkNotNull(networkModule);
            this.networkModule = networkModule;
            return this;
        }

        public Builder schedulerModule(SchedulerModule schedulerModule) {
            Preconditions.checkNotNull(schedulerModule);
            this.schedulerModule = schedulerModule;
            return this;
        }

        public Builder presenterModule(ClientCredentialsModule presenterModule) {
            Preconditions.checkNotNull(presenterModule);
            this.presenterModule = presenterModule;
            return this;
        }
    }
}
