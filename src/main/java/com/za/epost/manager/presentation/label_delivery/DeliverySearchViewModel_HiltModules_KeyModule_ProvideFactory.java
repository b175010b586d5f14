/*
 * Wraps KeyModule.provide for DeliverySearchViewModel as a single shared Factory of Boolean.
 */
package com.za.epost.manager.presentation.label_delivery;

import dagger.internal.Factory;

public final class DeliverySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant from provide into a Boolean.
    return provide();
  }

  public static DeliverySearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same holder-created instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeliverySearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeliverySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeliverySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
