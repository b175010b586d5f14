/*
 * Exposes the boolean from the KeyModule of ForwardMailbagViewModel_HiltModules as a Factory, with
 * get and the static provide method returning the same value.
 */
package com.za.epost.manager.presentation.forward.mailbag;

import dagger.internal.Factory;

public final class ForwardMailbagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForwardMailbagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForwardMailbagViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Keeping this in a holder class means the one shared instance is made lazily, when create
     * first touches it.
     */
    private static final ForwardMailbagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForwardMailbagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
