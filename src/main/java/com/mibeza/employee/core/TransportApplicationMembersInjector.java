/*
 * Dagger members injector that sets the prefs field of a TransportApplication to a UserDataStore.
 * injectMembers gets the store from the provider on each call and hands it to the static
 * injectPrefs, which performs the assignment.
 */
package com.mibeza.employee.core;

import app.session.UserDataStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransportApplicationMembersInjector implements MembersInjector<TransportApplication> {
  private final Provider<UserDataStore> prefsProvider;

  public TransportApplicationMembersInjector(Provider<UserDataStore> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(TransportApplication instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * The assignment happens with no check, so a null prefs is stored as null.
   */
  public static void injectPrefs(TransportApplication instance, UserDataStore prefs) {
    instance.prefs = prefs;
  }
}
