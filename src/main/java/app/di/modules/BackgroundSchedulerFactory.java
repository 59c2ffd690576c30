/*
 * Gives the Dagger graph the background Scheduler by delegating to
 * SchedulerModule.provideBackgroundScheduler. The static provide method does the work and checks
 * the result; get() forwards the held module, so each call asks the module again and nothing is
 * cached here.
 */
package app.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

public final class BackgroundSchedulerFactory implements Factory<Scheduler> {

    private final SchedulerModule module;

    public BackgroundSchedulerFactory(SchedulerModule module) {
        this.module = module;
    }

    public static BackgroundSchedulerFactory create(final SchedulerModule module) {
        return new BackgroundSchedulerFactory(module);
    }

    public static Scheduler provideBackgroundScheduler(SchedulerModule module) {
        Scheduler scheduler = module.provideBackgroundScheduler();
        // checkNotNull throws NullPointerException with this message, so a null from the module
        // fails at injection time instead of later.
        Preconditions.checkNotNull(scheduler, "Cannot return null from a non-@Nullable @Provides method");
        return scheduler;
    }

    @Override
    public Scheduler get() {
        return provideBackgroundScheduler(this.module);
    }
}
