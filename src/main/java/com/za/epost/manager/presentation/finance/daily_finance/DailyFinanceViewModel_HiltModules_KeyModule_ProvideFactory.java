/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so get() always returns true boxed as
 * a Boolean.
 */
package com.za.epost.manager.presentation.finance.daily_finance;

import dagger.internal.Factory;

public final class DailyFinanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyFinanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyFinanceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created when create() first touches this class, and each later
   * create() returns that same stateless object.
   */
  private static final class InstanceHolder {
    private static final DailyFinanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyFinanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
