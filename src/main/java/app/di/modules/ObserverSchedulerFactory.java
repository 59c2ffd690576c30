/*
 * Gives the graph the observer Scheduler by delegating to
 * SchedulerModule.provideObserverScheduler. The static method does the call and null check; get()
 * forwards the held module and keeps nothing itself.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class ObserverSchedulerFactory implements Factory<Scheduler> {

    private final SchedulerModule module;

    public ObserverSchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    public static ObserverSchedulerFactory create(final SchedulerModule module) {
        return new ObserverSchedulerFactory(module);
    }

    public static Scheduler provideObserverScheduler(SchedulerModule module) {
        Scheduler scheduler = module.provideObserverScheduler();
        // A null Scheduler throws NullPointerException here instead of failing later in a
        // subscription.
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public Scheduler get() {
        return provideObserverScheduler(this.module);
    }
}
