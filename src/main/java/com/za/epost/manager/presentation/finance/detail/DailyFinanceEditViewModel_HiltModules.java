/*
 * Registers DailyFinanceEditViewModel with Hilt using two Dagger map multibindings that share one
 * lazily resolved class key. BindsModule puts the view model itself in the map, and KeyModule
 * records the key in the key set with a constant true.
 */
package com.za.epost.manager.presentation.finance.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyFinanceEditViewModel_HiltModules {
  private DailyFinanceEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the edit view model it can build and exposes it as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DailyFinanceEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyFinanceEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry serves only to add the class key to the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DailyFinanceEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
