/*
 * Defines the two RxJava schedulers: background, backed by the io pool, and observer, the Android
 * main thread. Injection points pick one through the matching @Named qualifier.
 */
package app.di.modules;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;

/**
 * <h1>SchedulerModule</h1>
 *
 *This is java based Module for scheduler
 *
 */
@Module
public final class SchedulerModule {
    @Provides
    @Named("background")
    public final Scheduler provideBackgroundScheduler() {
        // The io scheduler reuses a cached pool of threads that grows as needed, for blocking work
        // such as network calls.
        Scheduler scheduler = Schedulers.io();
        return scheduler;
    }

    @Provides
    @Named("observer")
    public final Scheduler provideObserverScheduler() {
        // Results delivered here run on the Android main thread.
        Scheduler scheduler = AndroidSchedulers.mainThread();
        return scheduler;
    }
}
