/*
 * Dagger members injector that sets a MyFirebaseMessagingService's prefs field to a SessionPrefs.
 * injectMembers asks the provider for a value on each call. It then passes that value to the
 * static injectPrefs, which performs the assignment.
 */
package com.mibeza.employee.fcm;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.session.SessionPrefs;

public final class MyFirebaseMessagingServiceMembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SessionPrefs> prefsProvider;

  public MyFirebaseMessagingServiceMembersInjector(Provider<SessionPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Static, so other generated code can set the field without building an injector.
   */
  public static void injectPrefs(MyFirebaseMessagingService instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }
}
