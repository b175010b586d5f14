/*
 * Exposes KeyModule.provide for ReceiveMissSmartEnvelopeViewModel as a Dagger Factory of Boolean,
 * shared as one lazily created instance.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope;

import dagger.internal.Factory;

public final class ReceiveMissSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide to Boolean to satisfy the Factory interface.
    return provide();
  }

  public static ReceiveMissSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReceiveMissSmartEnvelopeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create first touches this holder class, and only once.
   */
  private static final class InstanceHolder {
    private static final ReceiveMissSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiveMissSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
