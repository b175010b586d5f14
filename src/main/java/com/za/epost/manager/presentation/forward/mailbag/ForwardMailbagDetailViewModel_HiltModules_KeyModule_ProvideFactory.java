/*
 * Wraps the boolean from the KeyModule of ForwardMailbagDetailViewModel_HiltModules as a Factory.
 * Both get and the static provide method return that same value.
 */
package com.za.epost.manager.presentation.forward.mailbag;

import dagger.internal.Factory;

public final class ForwardMailbagDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForwardMailbagDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForwardMailbagDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Keeping this in a nested holder class means the single shared instance is built on the first
     * create call, through JVM class initialization.
     */
    private static final ForwardMailbagDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForwardMailbagDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
