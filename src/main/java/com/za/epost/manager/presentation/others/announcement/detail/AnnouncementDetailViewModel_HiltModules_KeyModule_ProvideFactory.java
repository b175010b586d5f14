/*
 * Supplies KeyModule's boolean entry to Dagger as a Factory, with get and the static provide both
 * delegating to KeyModule.provide, so the result is always true. create returns one shared
 * instance, which the JVM builds once on first use of the nested holder class.
 */
package com.za.epost.manager.presentation.others.announcement.detail;

import dagger.internal.Factory;

public final class AnnouncementDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnnouncementDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnnouncementDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AnnouncementDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
