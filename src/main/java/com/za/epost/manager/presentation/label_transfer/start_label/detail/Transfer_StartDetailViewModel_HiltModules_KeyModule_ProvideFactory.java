/*
 * Adapts KeyModule.provide() into a Factory of Boolean for Transfer_StartDetailViewModel's key-set
 * entry.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail;

import dagger.internal.Factory;

public final class Transfer_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Transfer_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so every create() returns one lazily created shared instance held
    // by InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Transfer_StartDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final Transfer_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Transfer_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
