/*
 * Exposes the constant true from KeyModule.provide as a Dagger Factory, sharing one stateless
 * INSTANCE that create returns.
 */
package com.za.epost.manager.presentation.label_handover.start_label.list;

import dagger.internal.Factory;

public final class Handover_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  private static final Handover_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Handover_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public Boolean get() {
    // Goes through the static provide, so the value always comes from KeyModule and is boxed to
    // Boolean here.
    return provide();
  }

  public static Handover_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static boolean provide() {
    return Handover_StartLabelViewModel_HiltModules.KeyModule.provide();
  }
}
