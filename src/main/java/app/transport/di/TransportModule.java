package app.transport.di;

import dagger.Module;

/**
 * The transport module the component is built with; its provide methods are NetworkModule's.
 */
@Module
public final class TransportModule extends NetworkModule {
}
