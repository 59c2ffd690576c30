/*
 * Supplies TripDetailPresenter objects by taking a TripRepository and a UserDataStore from their
 * providers on every get() and passing them to NetworkModule.provideAlertRepository, which builds
 * a TripListPresenter. The static proxy wraps the module call in a non-null check, so a null
 * result fails at once with a NullPointerException instead of being injected.
 */
package app.transport.di;

import app.session.UserDataStore;
import app.tripdetail.TripDetailPresenter;
import com.mibeza.transportlibrary.network.TripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertRepositoryFactory implements Factory<TripDetailPresenter> {
  public static TripDetailPresenter proxyProvideAlertRepository(NetworkModule instance,
      TripRepository networkRepository, UserDataStore prefs) {
    return Preconditions.checkNotNull(instance.provideAlertRepository(networkRepository, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TripDetailPresenter get() {
    // Both providers are queried on every call, so their own scoping decides whether repeated
    // presenters share the repository.
    return proxyProvideAlertRepository(instance, networkRepositoryProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<TripRepository> networkRepositoryProvider;

  private final Provider<UserDataStore> prefsProvider;

  public AlertRepositoryFactory(NetworkModule instance,
      Provider<TripRepository> networkRepositoryProvider, Provider<UserDataStore> prefsProvider) {
    this.instance = instance;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }
}
