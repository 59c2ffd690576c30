/*
 * Builds LocationPresenter objects for injection. get() pulls a TripRepository and a UserDataStore
 * from its providers, and the static proxy passes them to NetworkModule.provideBusRepository,
 * which constructs a LocationPresenterImpl. A null return from the module is rejected by
 * Preconditions.checkNotNull with a NullPointerException, so consumers never receive null.
 */
package app.transport.di;

import app.location.LocationPresenter;
import app.session.UserDataStore;
import com.mibeza.transportlibrary.network.TripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusRepositoryFactory implements Factory<LocationPresenter> {
  public static LocationPresenter proxyProvideBusRepository(NetworkModule instance,
      TripRepository networkRepository, UserDataStore prefs) {
    return Preconditions.checkNotNull(instance.provideBusRepository(networkRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationPresenter get() {
    // Arguments are resolved fresh here and not stored, so this factory keeps no instance of its
    // own.
    return proxyProvideBusRepository(instance, networkRepositoryProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<TripRepository> networkRepositoryProvider;

  private final Provider<UserDataStore> prefsProvider;

  public BusRepositoryFactory(NetworkModule instance,
      Provider<TripRepository> networkRepositoryProvider, Provider<UserDataStore> prefsProvider) {
    this.instance = instance;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }
}
