/*
 * Supplies the Boolean key-set entry for CreateSmartEnvelopeViewModel by delegating to
 * KeyModule.provide, through one shared factory instance that holds no state.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope;

import dagger.internal.Factory;

public final class CreateSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateSmartEnvelopeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on first use by create, and JVM class initialization makes
   * that creation happen once.
   */
  private static final class InstanceHolder {
    private static final CreateSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSmartEnvelopeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
