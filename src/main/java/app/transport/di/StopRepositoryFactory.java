/*
 * Builds TrackingPresenter objects on demand. get() resolves a TripRepository and a UserDataStore
 * from its providers, and the static proxy hands them to NetworkModule.provideStopRepository,
 * which constructs a TrackingPresenterImpl. Preconditions.checkNotNull turns a null module result
 * into a NullPointerException.
 */
package app.transport.di;

import app.session.UserDataStore;
import com.mibeza.transportlibrary.network.TripRepository;
import com.mibeza.transportlibrary.network.mvp.TrackingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopRepositoryFactory implements Factory<TrackingPresenter> {
  public static TrackingPresenter proxyProvideStopRepository(NetworkModule instance,
      TripRepository networkRepository, UserDataStore prefs) {
    return Preconditions.checkNotNull(instance.provideStopRepository(networkRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingPresenter get() {
    // Providers are read on every call, and the factory keeps nothing between calls.
    return proxyProvideStopRepository(instance, networkRepositoryProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<TripRepository> networkRepositoryProvider;

  private final Provider<UserDataStore> prefsProvider;

  public StopRepositoryFactory(NetworkModule instance,
      Provider<TripRepository> networkRepositoryProvider, Provider<UserDataStore> prefsProvider) {
    this.instance = instance;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }
}
