package com.mibeza.employee.fcm;

import dagger.MembersInjector;

import app.session.SessionPrefs;

public final class MyFirebaseMessagingServiceMembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  /**
   * Assigns the field directly, so prefs must stay visible to this package.
   */
  public static void injectPrefs(MyFirebaseMessagingService instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }
}
