/*
 * Serves OnePayViewModel's KeyModule marker to Dagger. get() and provide() both forward to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.za.epost.manager.presentation.payment;

import dagger.internal.Factory;

public final class OnePayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnePayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnePayViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class makes the instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OnePayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnePayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
