package com.mibeza.employee.core;

import app.session.UserDataStore;
import dagger.MembersInjector;

public final class TransportApplicationMembersInjector implements MembersInjector<TransportApplication> {
  /**
   * Assigns the field directly, so prefs must stay visible to this package.
   */
  public static void injectPrefs(TransportApplication instance, UserDataStore prefs) {
    instance.prefs = prefs;
  }
}
