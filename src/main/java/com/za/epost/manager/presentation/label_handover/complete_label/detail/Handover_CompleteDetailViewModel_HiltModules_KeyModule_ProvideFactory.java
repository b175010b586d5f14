/*
 * Supplies KeyModule's flag to Dagger through one shared factory. create returns the holder's
 * instance, which the JVM builds on first access to InstanceHolder, and get and provide both
 * delegate to KeyModule.provide, which returns true.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.detail;

import dagger.internal.Factory;

public final class Handover_CompleteDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Handover_CompleteDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Handover_CompleteDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final Handover_CompleteDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Handover_CompleteDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
