/*
 * Wraps KeyModule's key-set entry in a Factory<Boolean>. get() boxes provide(), and provide()
 * forwards to KeyModule.provide(), so the value is always true.
 */
package com.za.epost.manager.presentation.lost_and_dead.lost_item;

import dagger.internal.Factory;

public final class LostItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LostItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LostItemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when InstanceHolder first loads on a create() call. All later calls share
   * it, which is possible because the factory holds no fields.
   */
  private static final class InstanceHolder {
    private static final LostItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LostItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
