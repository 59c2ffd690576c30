/*
 * Builds the TripRepository binding. get() fetches the web API, Gson, both schedulers and
 * SessionPrefs from their providers and passes them through the static proxy to
 * NetworkModule.provideNetworkRepository, which throws if the module returns null. The factory
 * keeps no instance itself, so each direct get() builds a new EmployeeRepository; sharing relies
 * on the @Singleton scope declared on the module method.
 */
package app.transport.di;

import app.session.SessionPrefs;
import com.mibeza.transportlibrary.network.EmployeeWebApi;
import com.mibeza.transportlibrary.network.TripRepository;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NetworkRepositoryFactory implements Factory<TripRepository> {
  public static TripRepository proxyProvideNetworkRepository(NetworkModule instance,
      EmployeeWebApi webApi, Gson gson, Scheduler observer, Scheduler background,
      SessionPrefs prefs) {
    return Preconditions.checkNotNull(instance.provideNetworkRepository(webApi, gson, observer, background, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TripRepository get() {
    // Providers must be read in the module method's parameter order; observer and background are
    // both Scheduler, so swapping them would still compile but pass the wrong scheduler.
    return proxyProvideNetworkRepository(instance, employeeWebApiProvider.get(), gsonProvider.get(), observerProvider.get(), backgroundProvider.get(), prefsProvider.get());
  }

  private final NetworkModule instance;

  private final Provider<EmployeeWebApi> employeeWebApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the Scheduler meant for the observer parameter; only its constructor position
   * separates it from backgroundProvider.
   */
  private final Provider<Scheduler> observerProvider;

  private final Provider<Scheduler> backgroundProvider;

  private final Provider<SessionPrefs> prefsProvider;

  public NetworkRepositoryFactory(NetworkModule instance,
      Provider<EmployeeWebApi> employeeWebApiProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> observerProvider, Provider<Scheduler> backgroundProvider,
      Provider<SessionPrefs> prefsProvider) {
    this.instance = instance;
    this.employeeWebApiProvider = employeeWebApiProvider;
    this.gsonProvider = gsonProvider;
    this.observerProvider = observerProvider;
    this.backgroundProvider = backgroundProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Static alternative to the constructor, taking the providers in the same order.
   */
  public static NetworkRepositoryFactory create(NetworkModule instance,
      Provider<EmployeeWebApi> employeeWebApiProvider, Provider<Gson> gsonProvider,
      Provider<Scheduler> observerProvider, Provider<Scheduler> backgroundProvider,
      Provider<SessionPrefs> prefsProvider) {
    return new NetworkRepositoryFactory(instance, employeeWebApiProvider, gsonProvider, observerProvider, backgroundProvider, prefsProvider);
  }
}
