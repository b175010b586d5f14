/*
 * Offers KeyModule's constant true as a Factory<Boolean>; get() boxes the value that provide()
 * returns from KeyModule.
 */
package com.za.epost.manager.presentation.label_accept.complete_label;

import dagger.internal.Factory;

public final class Accept_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Accept_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Accept_CompleteLabelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final Accept_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Accept_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
