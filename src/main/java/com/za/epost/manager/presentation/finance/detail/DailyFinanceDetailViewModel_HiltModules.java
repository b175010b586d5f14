/*
 * Registers DailyFinanceDetailViewModel with Hilt through two Dagger map multibindings keyed
 * lazily by the class. BindsModule maps the key to the view model, and KeyModule places the same
 * key in the key set with a constant true.
 */
package com.za.epost.manager.presentation.finance.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DailyFinanceDetailViewModel_HiltModules {
  private DailyFinanceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills in this binding from the view model it can construct, typed as ViewModel so it
     * fits the shared map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DailyFinanceDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DailyFinanceDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; the returned value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DailyFinanceDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
