/*
 * Wraps KeyModule's marker boolean as a Dagger Factory. create returns one instance that is
 * shared, and get boxes provide, which calls KeyModule.
 */
package com.za.epost.manager.presentation.others.announcement;

import dagger.internal.Factory;

public final class AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnnouncementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created once, lazily, when create first loads the holder class.
     */
    private static final AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
