/*
 * Provides the key-set Boolean for Delivery_CompleteLabelViewModel by forwarding to
 * KeyModule.provide, using one shared factory instance.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label;

import dagger.internal.Factory;

public final class Delivery_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Delivery_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Same instance for all callers, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Delivery_CompleteLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access from create.
   */
  private static final class InstanceHolder {
    private static final Delivery_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Delivery_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
