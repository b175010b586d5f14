/*
 * Dagger Factory<Boolean> for the smart-envelope KeyModule. get boxes the true that provide
 * returns, and create returns one shared instance.
 */
package com.za.epost.manager.presentation.sale.smart_envelope;

import dagger.internal.Factory;

public final class SmartEnvelopeListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmartEnvelopeListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmartEnvelopeListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class initialised on first use, so create builds the single INSTANCE lazily and returns
   * that same instance every time after.
   */
  private static final class InstanceHolder {
    private static final SmartEnvelopeListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartEnvelopeListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
