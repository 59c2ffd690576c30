/*
 * Supplies the MapPresenter binding. On each get() the TripRepository and UserDataStore providers
 * are read and handed, through the static proxy, to NetworkModule.provideFareRepository, which
 * builds a TripDetailsViewModelImpl. The proxy's non-null check makes a null module result throw a
 * NullPointerException instead of reaching the consumer.
 */
package app.transport.di;

import app.map.MapPresenter;
import app.session.UserDataStore;
import com.mibeza.transportlibrary.network.TripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FareRepositoryFactory implements Factory<MapPresenter> {
  public static MapPresenter proxyProvideFareRepository(NetworkModule instance,
      TripRepository networkRepository, UserDataStore prefs) {
    return Preconditions.checkNotNull(instance.provideFareRepository(networkRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapPresenter get() {
    // No instance is cached, so every call yields a separate presenter.
    return proxyProvideFareRepository(instance, networkRepositoryProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<TripRepository> networkRepositoryProvider;

  private final Provider<UserDataStore> prefsProvider;

  public FareRepositoryFactory(NetworkModule instance,
      Provider<TripRepository> networkRepositoryProvider, Provider<UserDataStore> prefsProvider) {
    this.instance = instance;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }
}
