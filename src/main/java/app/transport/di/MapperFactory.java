/*
 * Supplies TripHistoryView by delegating every get() to RepositoryModule.provideMapper, which
 * returns a new RoutesViewModel, and a null module result is turned into a NullPointerException.
 */
package app.transport.di;

import app.triphistory.TripHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperFactory implements Factory<TripHistoryView> {
  public static TripHistoryView proxyProvideMapper(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TripHistoryView get() {
    return proxyProvideMapper(instance);
  }

  private final RepositoryModule instance;

  public MapperFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
