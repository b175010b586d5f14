/*
 * Wraps BuyerInfoViewModel_HiltModules.KeyModule.provide as a Dagger factory of Boolean. create
 * returns one shared instance, and get boxes the value that provide returns.
 */
package com.za.epost.manager.presentation.sale.buyer_info;

import dagger.internal.Factory;

public final class BuyerInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyerInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyerInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first used, on the first create call.
     */
    private static final BuyerInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyerInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
