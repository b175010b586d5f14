/*
 * Offers KeyModule's constant true as a Factory<Boolean>; get() boxes the result of provide(),
 * which defers to KeyModule.
 */
package com.za.epost.manager.presentation.label_accept.detail;

import dagger.internal.Factory;

public final class LabelDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LabelDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LabelDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    private static final LabelDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LabelDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
