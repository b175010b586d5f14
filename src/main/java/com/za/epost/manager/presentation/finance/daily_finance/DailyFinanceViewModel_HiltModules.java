/*
 * Registers DailyFinanceViewModel with Hilt's view model support through two Dagger map
 * multibindings, both keyed lazily by the class. BindsModule maps that key to the view model
 * itself, and KeyModule adds the same key to the key set with a constant true value.
 */
package com.za.epost.manager.presentation.finance.daily_finance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyFinanceViewModel_HiltModules {
  private DailyFinanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger supplies the DailyFinanceViewModel it knows how to build and
     * exposes it as a plain ViewModel in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DailyFinanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyFinanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry exists so that the class key shows up in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DailyFinanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
