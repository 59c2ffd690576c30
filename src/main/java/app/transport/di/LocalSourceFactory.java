/*
 * Answers each get() for a LocationView by calling RepositoryModule.provideLocalSource, which
 * creates a new FlagsViewModel, and the static proxy throws a NullPointerException on a null
 * result.
 */
package app.transport.di;

import app.location.LocationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalSourceFactory implements Factory<LocationView> {
  public static LocationView proxyProvideLocalSource(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideLocalSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationView get() {
    return proxyProvideLocalSource(instance);
  }

  private final RepositoryModule instance;

  public LocalSourceFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
