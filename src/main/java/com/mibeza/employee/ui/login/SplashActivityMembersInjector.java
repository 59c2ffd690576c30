/*
 * Dagger members injector for SplashActivity. It takes one SessionPrefs from its provider and
 * assigns it to the public prefs field; injectPrefs does the same assignment for any given
 * instance.
 */
package com.mibeza.employee.ui.login;

import dagger.MembersInjector;

import app.session.SessionPrefs;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SessionPrefs> prefsProvider;

  public SplashActivityMembersInjector(Provider<SessionPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SplashActivity instance, SessionPrefs prefs) {
    instance.prefs = prefs;
  }
}
