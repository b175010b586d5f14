/*
 * Offers KeyModule's constant true as a Factory<Boolean>, so the key-set entry can be requested
 * like any other binding; get() and provide() both defer to KeyModule.provide().
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections;

import dagger.internal.Factory;

public final class Accept_AddLabelAbroadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Accept_AddLabelAbroadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Accept_AddLabelAbroadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created when this holder class is initialized, on the first create()
   * call, and is returned from then on. The factory has no fields, so every caller gets the same
   * behaviour.
   */
  private static final class InstanceHolder {
    private static final Accept_AddLabelAbroadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Accept_AddLabelAbroadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
