/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so the key-set entry for
 * ItemCheckoutViewModel can be supplied when requested. create() always returns the same stateless
 * instance.
 */
package com.za.epost.manager.presentation.sale.item_checkout;

import dagger.internal.Factory;

public final class ItemCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ItemCheckoutViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ItemCheckoutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class postpones construction until create() first runs, and JVM class
     * initialisation makes that lazy setup thread-safe.
     */
    private static final ItemCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ItemCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
