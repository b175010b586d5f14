/*
 * Wraps ScanPriceChangeViewModel_HiltModules.KeyModule.provide as a Dagger factory of Boolean.
 * create returns one shared instance, and get boxes the value that provide returns.
 */
package com.za.epost.manager.presentation.price_change;

import dagger.internal.Factory;

public final class ScanPriceChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScanPriceChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScanPriceChangeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this instance when InstanceHolder is first used, which happens on the first
     * create call.
     */
    private static final ScanPriceChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanPriceChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
