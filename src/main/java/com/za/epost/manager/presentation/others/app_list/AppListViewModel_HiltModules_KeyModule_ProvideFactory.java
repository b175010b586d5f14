/*
 * Wraps KeyModule.provide as a Factory of Boolean, and both get and provide forward to it,
 * yielding true. create hands out a single instance created lazily by the JVM when the nested
 * holder class is first loaded.
 */
package com.za.epost.manager.presentation.others.app_list;

import dagger.internal.Factory;

public final class AppListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AppListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
