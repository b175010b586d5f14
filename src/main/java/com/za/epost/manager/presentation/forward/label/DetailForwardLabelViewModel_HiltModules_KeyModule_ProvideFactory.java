/*
 * Turns KeyModule.provide() into a Dagger Factory<Boolean>, so get() always yields true for the
 * DetailForwardLabelViewModel key.
 */
package com.za.epost.manager.presentation.forward.label;

import dagger.internal.Factory;

public final class DetailForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailForwardLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built when create() first loads this class, and the stateless factory
   * is then shared by all callers.
   */
  private static final class InstanceHolder {
    private static final DetailForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailForwardLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
