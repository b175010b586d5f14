/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the graph can supply the key-set
 * entry for CompleteHandOverViewModel.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail;

import dagger.internal.Factory;

public final class CompleteHandOverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompleteHandOverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create() call returns one shared instance. That
    // instance is built on first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompleteHandOverViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CompleteHandOverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteHandOverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
