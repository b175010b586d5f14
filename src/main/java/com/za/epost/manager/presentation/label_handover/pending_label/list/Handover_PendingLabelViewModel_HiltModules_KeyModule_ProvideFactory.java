/*
 * Exposes the constant true from KeyModule.provide as a Dagger Factory, using one stateless
 * INSTANCE that create returns.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.list;

import dagger.internal.Factory;

public final class Handover_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  private static final Handover_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Handover_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public Boolean get() {
    // Delegates to the static provide, so the value always comes from KeyModule and is only boxed
    // to Boolean here.
    return provide();
  }

  public static Handover_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static boolean provide() {
    return Handover_PendingLabelViewModel_HiltModules.KeyModule.provide();
  }
}
