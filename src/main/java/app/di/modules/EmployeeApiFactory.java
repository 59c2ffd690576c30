/*
 * Supplies the EmployeeWebApi by taking a Retrofit from its provider and passing it to
 * NetworkModule.provideEmployeeApi, which creates the interface proxy. The static method does the
 * call and null check; get() wires in the held module and the provided Retrofit.
 */
package app.di.modules;

import com.mibeza.transportlibrary.network.EmployeeWebApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EmployeeApiFactory implements Factory<EmployeeWebApi> {
    private final NetworkModule module;

    /**
     * Resolving this provider builds or fetches the whole Retrofit chain: converter, call adapter
     * and HTTP client.
     */
    private final Provider<Retrofit> retrofitProvider;

    public static EmployeeWebApi provideEmployeeApi(NetworkModule module,
            Retrofit retrofit) {
        EmployeeWebApi employeeWebApi = module.provideEmployeeApi(retrofit);
        // A null proxy throws NullPointerException with this message.
        Preconditions.checkNotNull(employeeWebApi, "Cannot return null from a non-@Nullable @Provides method");
        return employeeWebApi;
    }

    public EmployeeApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static EmployeeApiFactory create(final NetworkModule module,
            final Provider<Retrofit> retrofitProvider) {
        return new EmployeeApiFactory(module, retrofitProvider);
    }

    @Override
    public EmployeeWebApi get() {
        return provideEmployeeApi(this.module, this.retrofitProvider.get());
    }
}
