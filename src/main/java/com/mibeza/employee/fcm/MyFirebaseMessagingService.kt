/*
 * Receives Firebase Cloud Messaging pushes and forwards data payloads to the app's event bus as
 * ValueHolder events. It also records each refreshed push token in session prefs and flags it as
 * unsynced. prefs is injected in onNewToken rather than at creation.
 */
package com.mibeza.employee.fcm

import android.util.Log
import app.booking.model.ValueHolder
import app.di.AppComponent
import app.session.SessionPrefs
import app.common.bus.EventBusHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mibeza.employee.core.TransportApplication
import javax.inject.Inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var prefs: SessionPrefs

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("NOTIFICATION", remoteMessage.toString())
        remoteMessage.let {
            it.data?.let {
                handlePushData(it)
                return
            }

            it.notification
        }
    }

    // Posts a bus event for every data push; trip-related push types are read first.
    private fun handlePushData(data: Map<String, String>) {
        Log.d("NOTIFICATION", "Release Bus Event")
        val holder = ValueHolder()

        if (data.containsKey("push_type")) {
            when (data["push_type"]) {
                "employee_update", "trip_updates", "driver_update" -> {
                    // Only these three push types carry trip_id into the holder. Any other type,
                    // or a missing push_type, posts a holder with no value set.
                    holder.setValue(data["trip_id"])
                }
            }
        }
        EventBusHolder.post(holder)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ((application as TransportApplication).session as AppComponent).inject(this)
        // prefs is usable only after the inject call above; reading the lateinit field earlier
        // throws UninitializedPropertyAccessException.
        prefs.setPushToken(token)
        // Cleared so that code checking this flag treats the new token as still pending.
        prefs.setPushTokenSynced(false)
    }
}
