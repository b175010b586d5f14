/*
 * Supplies KeyModule's flag to Dagger through one shared factory. create takes no arguments and
 * returns the holder's instance, built by the JVM on first access, and get and provide both
 * delegate to KeyModule.provide, which returns true.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.list;

import dagger.internal.Factory;

public final class Handover_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Handover_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Handover_CompleteLabelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final Handover_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Handover_CompleteLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
