/*
 * Turns KeyModule.provide() into a Factory of Boolean that supplies Transfer_StartLabelViewModel's
 * key-set entry.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.list;

import dagger.internal.Factory;

public final class Transfer_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Transfer_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so create() hands back one shared instance, created when InstanceHolder is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Transfer_StartLabelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final Transfer_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Transfer_StartLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
