/*
 * Supplies TripHistoryPresenter objects. Each get() reads a TripRepository and a UserDataStore
 * from its providers and passes them through the static proxy to
 * NetworkModule.provideScheduleRepository, which builds a TripHistoryPresenterImpl. A null return
 * from the module makes the proxy throw a NullPointerException.
 */
package app.transport.di;

import app.session.UserDataStore;
import app.triphistory.TripHistoryPresenter;
import com.mibeza.transportlibrary.network.TripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleRepositoryFactory implements Factory<TripHistoryPresenter> {
  public static TripHistoryPresenter proxyProvideScheduleRepository(NetworkModule instance,
      TripRepository networkRepository, UserDataStore prefs) {
    return Preconditions.checkNotNull(instance.provideScheduleRepository(networkRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TripHistoryPresenter get() {
    // No result is cached here, so every call produces a new presenter.
    return proxyProvideScheduleRepository(instance, networkRepositoryProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<TripRepository> networkRepositoryProvider;

  private final Provider<UserDataStore> prefsProvider;

  public ScheduleRepositoryFactory(NetworkModule instance,
      Provider<TripRepository> networkRepositoryProvider, Provider<UserDataStore> prefsProvider) {
    this.instance = instance;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }
}
