/*
 * Supplies the Boolean for KeyModule's key-set entry. get() and the static provide() both hand off
 * to KeyModule.provide(). create() returns one shared instance, because the factory holds no
 * state.
 */
package com.za.epost.manager.presentation.app_start;

import dagger.internal.Factory;

public final class AppStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppStartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM creates INSTANCE the first time create() reads it, and class
     * initialization makes that creation thread-safe.
     */
    private static final AppStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
