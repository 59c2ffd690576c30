// Stand-in for Firebase Messaging's RemoteMessage: a push with a data map and an optional notification.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data != null ? data : Collections.<String, String>emptyMap();
        this.notification = notification;
    }

    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }

    /**
     * Empty here; the real Notification exposes title and body getters.
     */
    public static class Notification {
    }
}
