/*
 * Exposes the KeyModule key-set entry for Delivery_PendingLabelViewModel as a Dagger Factory that
 * boxes the boolean returned by KeyModule.provide.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label;

import dagger.internal.Factory;

public final class Delivery_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static Delivery_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Delivery_PendingLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created lazily when create() first runs, with class
   * initialisation guaranteeing one instance.
   */
  private static final class InstanceHolder {
    private static final Delivery_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Delivery_PendingLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
