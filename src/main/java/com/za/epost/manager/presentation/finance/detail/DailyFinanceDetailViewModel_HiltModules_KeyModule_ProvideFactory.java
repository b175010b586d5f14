/*
 * Wraps KeyModule.provide() in a Dagger Factory<Boolean> whose get() always yields true for the
 * detail view model's key.
 */
package com.za.epost.manager.presentation.finance.detail;

import dagger.internal.Factory;

public final class DailyFinanceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyFinanceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyFinanceDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create() call through the holder class; the factory has no state,
     * so one shared object serves every caller.
     */
    private static final DailyFinanceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyFinanceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
