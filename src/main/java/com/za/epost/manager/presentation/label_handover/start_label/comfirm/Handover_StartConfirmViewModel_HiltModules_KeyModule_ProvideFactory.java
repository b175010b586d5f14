/*
 * Wraps the constant true from KeyModule.provide in a Dagger Factory, using one shared stateless
 * INSTANCE that create returns.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm;

import dagger.internal.Factory;

public final class Handover_StartConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  private static final Handover_StartConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Handover_StartConfirmViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public Boolean get() {
    // Every call goes through the static provide, so KeyModule stays the single source of the
    // value, boxed to Boolean here.
    return provide();
  }

  public static Handover_StartConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static boolean provide() {
    return Handover_StartConfirmViewModel_HiltModules.KeyModule.provide();
  }
}
