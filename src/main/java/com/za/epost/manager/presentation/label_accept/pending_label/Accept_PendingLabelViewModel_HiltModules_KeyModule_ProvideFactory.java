/*
 * Exposes the pending-label key-set entry as a Factory, which returns the constant from
 * KeyModule.provide.
 */
package com.za.epost.manager.presentation.label_accept.pending_label;

import dagger.internal.Factory;

public final class Accept_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The boolean from provide is boxed to match Factory<Boolean>.
    return provide();
  }

  public static Accept_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Accept_PendingLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the one shared instance until create first runs. JVM class
   * initialization makes that first build thread-safe.
   */
  private static final class InstanceHolder {
    private static final Accept_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Accept_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
