/*
 * Answers each get() for a ProfileHandler by calling RepositoryModule.provideApiClient, which
 * builds a new ListScreenStateImpl, and the static proxy turns a null module result into a
 * NullPointerException.
 */
package app.transport.di;

import app.ui.binding.ProfileHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<ProfileHandler> {
  public static ProfileHandler proxyProvideApiClient(RepositoryModule instance) {
    return Preconditions.checkNotNull(instance.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileHandler get() {
    return proxyProvideApiClient(instance);
  }

  private final RepositoryModule instance;

  public ApiClientFactory(RepositoryModule instance) {
    this.instance = instance;
  }
}
