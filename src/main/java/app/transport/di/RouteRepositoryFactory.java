/*
 * Provides the TransportView binding by passing a TripRepository and a UserDataStore from its
 * providers to NetworkModule.provideRouteRepository. The static proxy wraps that call in
 * Preconditions.checkNotNull, so a null module result raises a NullPointerException rather than
 * being injected.
 */
package app.transport.di;

import app.session.UserDataStore;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.contract.transport.TransportView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteRepositoryFactory implements Factory<TransportView> {
  /**
   * Can be called with already resolved arguments, bypassing the providers, and the null check
   * still applies.
   */
  public static TransportView proxyProvideRouteRepository(NetworkModule instance,
      TripRepository networkRepository, UserDataStore prefs) {
    return Preconditions.checkNotNull(instance.provideRouteRepository(networkRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransportView get() {
    // Each get() yields a new DashboardPresenterImpl built around the singleton TripRepository.
    return proxyProvideRouteRepository(instance, networkRepositoryProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<TripRepository> networkRepositoryProvider;

  private final Provider<UserDataStore> prefsProvider;

  public RouteRepositoryFactory(NetworkModule instance,
      Provider<TripRepository> networkRepositoryProvider, Provider<UserDataStore> prefsProvider) {
    this.instance = instance;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }
}
