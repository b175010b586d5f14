/*
 * Adapts KeyModule.provide() to a Dagger Factory<Boolean>, so get() always returns true for the
 * ForwardLabelViewModel key.
 */
package com.za.epost.manager.presentation.forward.label;

import dagger.internal.Factory;

public final class ForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForwardLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on the first create() call through this holder class, and the stateless
   * factory is then reused for every request.
   */
  private static final class InstanceHolder {
    private static final ForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
