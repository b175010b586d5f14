/*
 * Offers KeyModule's constant true as a Factory<Boolean>, delegating both get() and provide() to
 * KeyModule.provide().
 */
package com.za.epost.manager.presentation.label_accept.detail;

import dagger.internal.Factory;

public final class CompleteDeliverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompleteDeliverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompleteDeliverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single instance, created on the first create() call and reused afterwards.
   */
  private static final class InstanceHolder {
    private static final CompleteDeliverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompleteDeliverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
