/*
 * Serves the constant true from KeyModule.provide through a Dagger Factory, with a single
 * stateless INSTANCE that create returns.
 */
package com.za.epost.manager.presentation.label_handover.start_label.detail;

import dagger.internal.Factory;

public final class Handover_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  private static final Handover_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Handover_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public Boolean get() {
    // Delegates to the static provide, so KeyModule remains the only source of the value, boxed to
    // Boolean on return.
    return provide();
  }

  public static Handover_StartDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static boolean provide() {
    return Handover_StartDetailViewModel_HiltModules.KeyModule.provide();
  }
}
