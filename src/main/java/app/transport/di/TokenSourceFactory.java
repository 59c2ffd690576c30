/*
 * Supplies the TransportContract binding by delegating each get() to
 * RepositoryModule.provideTokenSource, which creates a new StatusViewModel, and the static proxy
 * throws a NullPointerException if the module returns null.
 */
package app.transport.di;

import com.mibeza.transportlibrary.network.contract.transport.TransportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenSourceFactory implements Factory<TransportContract> {
  public static TransportContract proxyProvideTokenSource(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideTokenSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TransportContract get() {
    return proxyProvideTokenSource(instance);
  }

  private final RepositoryModule instance;

  public TokenSourceFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
