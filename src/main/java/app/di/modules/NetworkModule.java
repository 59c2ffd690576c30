/*
 * Builds the networking stack as singletons: a Gson with custom adapters feeds a Gson converter,
 * an AuthInterceptor goes into an OkHttpClient, and both meet with an RxJava2 call adapter in one
 * Retrofit instance, from which the driver and employee API proxies are created. Dagger resolves
 * the order from the parameters, so Retrofit needs the converter, adapter and client first, and
 * each API needs Retrofit. Within a @Singleton component each of these is built once and shared.
 */
package app.di.modules;

import android.content.Context;

import androidx.databinding.ObservableField;

import app.booking.model.KeyValueEntry;
import app.booking.model.LocationDetail;
import app.booking.model.Trip;
import app.booking.model.UserIdHolder;
import app.common.AuthInterceptor;
import app.session.SessionPrefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mibeza.transportlibrary.network.DriverWebApi;
import com.mibeza.transportlibrary.network.EmployeeWebApi;
import com.mibeza.transportlibrary.utils.gsondeserializers.DriverDeserializer;
import com.mibeza.transportlibrary.utils.gsondeserializers.GsonDateDeserializer;
import com.mibeza.transportlibrary.utils.gsondeserializers.GsonTripTypeDeserializer;
import com.mibeza.transportlibrary.utils.gsondeserializers.ObservableFieldDeserializer;
import com.mibeza.transportlibrary.utils.gsondeserializers.ObservableFieldSerializer;
import com.mibeza.transportlibrary.utils.gsondeserializers.TripAddressDeserializer;
import com.mibeza.transportlibrary.utils.gsondeserializers.TripAddressSerializer;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <h1>NetworkModule</h1>
 *
 *This is java based network module
 *
 */
@Module
public class NetworkModule {
    @Inject
    public NetworkModule(Context context) {
    }

    /**
     * retrofit.create returns a proxy object implementing DriverWebApi; each method call on it
     * becomes an HTTP request through the shared Retrofit.
     */
    @Provides
    @Singleton

    public final DriverWebApi provideDriverApi(Retrofit retrofit) {
        DriverWebApi driverWebApi = retrofit.create(DriverWebApi.class);
        return driverWebApi;
    }

    @Provides
    @Singleton
    public final Gson provideGson(SessionPrefs prefs) {
        // a plain Gson instance, used by the trip address and driver adapters below
        GsonBuilder tempBuilder = new GsonBuilder();
        // Lenient mode lets the parser accept JSON that strict parsing would reject.
        tempBuilder.setLenient();
        tempBuilder.registerTypeAdapter(LocationDetail.class, new GsonDateDeserializer());
        tempBuilder.registerTypeAdapter(KeyValueEntry.class, new GsonTripTypeDeserializer());
        tempBuilder.registerTypeAdapter(ObservableField.class, new ObservableFieldSerializer());
        tempBuilder.registerTypeAdapter(ObservableField.class, new ObservableFieldDeserializer());
        // tempGson lacks the TripLocationList and UserIdHolder adapters, so anything those
        // adapters parse through it does not re-enter them.
        Gson tempGson = tempBuilder.create();
        // The main builder repeats the shared adapters and adds the ones that depend on tempGson.
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        builder.registerTypeAdapter(ObservableField.class, new ObservableFieldSerializer());
        builder.registerTypeAdapter(LocationDetail.class, new GsonDateDeserializer());
        builder.registerTypeAdapter(KeyValueEntry.class, new GsonTripTypeDeserializer());
        builder.registerTypeAdapter(ObservableField.class, new ObservableFieldDeserializer());
        // Both a deserializer and a serializer are registered for TripLocationList, so it is
        // handled in both directions.
        builder.registerTypeAdapter(Trip.TripLocationList.class, new TripAddressDeserializer(tempGson));
        builder.registerTypeAdapter(Trip.TripLocationList.class, new TripAddressSerializer(tempGson));
        // The driver deserializer also receives the SessionPrefs passed into this method.
        builder.registerTypeAdapter(UserIdHolder.class, new DriverDeserializer(prefs, tempGson));
        Gson gson = builder.create();
        return gson;
    }

    @Provides
    @Singleton
    public final OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
        // The AuthInterceptor runs on every request; read and connect timeouts are set to 40
        // seconds each, and the write timeout keeps OkHttp's default.
        return new OkHttpClient.Builder().addInterceptor(authInterceptor).readTimeout(40L, TimeUnit.SECONDS).connectTimeout(40L, TimeUnit.SECONDS).build();
    }

    @Provides
    @Singleton
    public final CallAdapter.Factory provideCallAdapterFactory() {
        // RxJava2CallAdapterFactory.create() makes calls run synchronously on the thread that
        // subscribes.
        CallAdapter.Factory callAdapterFactory = RxJava2CallAdapterFactory.create();
        return callAdapterFactory;
    }

    @Provides
    @Singleton
    public final retrofit2.Converter.Factory provideConverterFactory(Gson gson) {
        // The converter serialises request and response bodies with the custom Gson built above.
        retrofit2.Converter.Factory converterFactory = GsonConverterFactory.create(gson);
        return converterFactory;
    }

    @Provides
    @Singleton
    public final Retrofit provideRetrofit(retrofit2.Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
        // The base URL is fixed here; endpoint paths in the API interfaces resolve against it.
        Retrofit retrofit = (new Retrofit.Builder()).baseUrl("https://transport-api.example").client(client).addConverterFactory(converterFactory).addCallAdapterFactory(callAdapterFactory).build();
        return retrofit;
    }

    @Provides
    @Singleton
    public final EmployeeWebApi provideEmployeeApi(Retrofit retrofit) {
        // Shares the same Retrofit, client and interceptor as the driver API.
        EmployeeWebApi employeeWebApi = retrofit.create(EmployeeWebApi.class);
        return employeeWebApi;
    }
}
