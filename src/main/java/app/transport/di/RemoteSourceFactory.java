/*
 * Hands out TrackingView objects: each get() calls RepositoryModule.provideRemoteSource, which
 * returns a new TripViewModel, and the static proxy throws a NullPointerException if that result
 * is null.
 */
package app.transport.di;

import com.mibeza.transportlibrary.network.mvp.TrackingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteSourceFactory implements Factory<TrackingView> {
  public static TrackingView proxyProvideRemoteSource(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideRemoteSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TrackingView get() {
    return proxyProvideRemoteSource(instance);
  }

  private final RepositoryModule instance;

  public RemoteSourceFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
