/*
 * Adapts KeyModule.provide() to a Dagger Factory<Boolean>, so get() always returns true for the
 * edit view model's key.
 */
package com.za.epost.manager.presentation.finance.detail;

import dagger.internal.Factory;

public final class DailyFinanceEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DailyFinanceEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyFinanceEditViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating INSTANCE until create() first runs; since the factory holds no
   * fields, all callers can share it.
   */
  private static final class InstanceHolder {
    private static final DailyFinanceEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyFinanceEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
