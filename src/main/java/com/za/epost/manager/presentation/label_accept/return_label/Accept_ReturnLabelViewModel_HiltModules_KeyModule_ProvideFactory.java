/*
 * Wraps the return-label key-set constant in a Factory so the graph can request it like any other
 * binding.
 */
package com.za.epost.manager.presentation.label_accept.return_label;

import dagger.internal.Factory;

public final class Accept_ReturnLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean result of provide for the Factory<Boolean> contract.
    return provide();
  }

  public static Accept_ReturnLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Accept_ReturnLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The lazy holder builds the single shared instance on the first call to create. Class
   * initialization rules keep that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final Accept_ReturnLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Accept_ReturnLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
