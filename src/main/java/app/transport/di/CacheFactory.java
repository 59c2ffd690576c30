/*
 * Each get() delegates to RepositoryModule.provideCache, producing a new VehiclesViewModel as the
 * TripDetailView, and the static proxy throws a NullPointerException if the module ever returns
 * null.
 */
package app.transport.di;

import app.tripdetail.TripDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheFactory implements Factory<TripDetailView> {
  public static TripDetailView proxyProvideCache(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TripDetailView get() {
    return proxyProvideCache(instance);
  }

  private final RepositoryModule instance;

  public CacheFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
