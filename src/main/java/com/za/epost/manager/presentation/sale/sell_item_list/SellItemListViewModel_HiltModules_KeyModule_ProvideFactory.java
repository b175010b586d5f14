/*
 * Supplies KeyModule's true as a Dagger Factory<Boolean>. get boxes what provide returns, and
 * create hands out one shared instance.
 */
package com.za.epost.manager.presentation.sale.sell_item_list;

import dagger.internal.Factory;

public final class SellItemListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellItemListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellItemListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on its first use in create, so INSTANCE is built once and only
   * when needed.
   */
  private static final class InstanceHolder {
    private static final SellItemListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellItemListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
