/*
 * Produces the MapView binding by calling RepositoryModule.provideConfig, which returns a new
 * ScheduleViewModel on every get(), and a null result raises a NullPointerException.
 */
package app.transport.di;

import app.map.MapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<MapView> {
  public static MapView proxyProvideConfig(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapView get() {
    return proxyProvideConfig(instance);
  }

  private final RepositoryModule instance;

  public ConfigFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
