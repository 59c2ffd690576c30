/*
 * Application that builds the dependency component once at startup, stores it as the BaseApp
 * session, and then injects its own prefs field from it. Screens and services reach that component
 * through the session. They read the signed-in user through getCachedUser, which keeps the
 * PickupDetails held in prefs.
 */
package com.mibeza.employee.core

import android.content.Context
import app.base.BaseApp
import app.booking.model.PickupDetails
import app.di.AppComponent
import app.di.DaggerAppComponent
import app.di.modules.ClientCredentialsModule
import app.di.modules.ClientModule
import app.di.modules.ContextModule
import app.di.modules.NetworkModule
import app.di.modules.PrefsModule
import app.di.modules.SchedulerModule
import javax.inject.Inject
import app.session.UserDataStore

class TransportApplication : BaseApp() {

    @Inject
    lateinit var prefs: UserDataStore

    override fun onCreate() {
        super.onCreate()
        // Must run before the component is built, because PrefsModule opens the shared preferences
        // named by prefFileName.
        setPrefFileName(packageName + ".pref")
        setSession(
            DaggerAppComponent.builder()
                .schedulerModule(SchedulerModule())
                .loggerModule(ContextModule(this))
                .networkModule(ClientModule())
                .dataModule(NetworkModule(this))
                .presenterModule(
                    ClientCredentialsModule(
                        "YOUR_CLIENT_ID",
                        "YOUR_CLIENT_SECRET"
                    )
                )
                .converterModule(
                    PrefsModule(
                        getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
                    )
                )
                .build()
        )

        (session as AppComponent).inject(this)
    }

    /**
     * Filled lazily by getCachedUser and null until its first call.
     */
    private var userSession: PickupDetails? = null

    /**
     * Caches the stored user, read again when prefs hold another user (a sign-out, or another
     * sign-in). While prefs hold no user it returns null.
     */
    fun getCachedUser(): PickupDetails? {
        // Example: with employeeId A cached while prefs now hold B, the cache is reloaded with B.
        // If prefs hold no user, A differs from null, so the cache becomes null.
        if (userSession == null || userSession?.employeeId != prefs.user?.employeeId) {
            userSession = prefs.user
        }
        return userSession
    }
}
