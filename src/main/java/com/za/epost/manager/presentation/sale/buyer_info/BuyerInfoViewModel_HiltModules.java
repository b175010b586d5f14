/*
 * Registers BuyerInfoViewModel in Hilt's view-model map under its class key. BindsModule maps the
 * class to the ViewModel type, and KeyModule adds the same key to the key set.
 */
package com.za.epost.manager.presentation.sale.buyer_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyerInfoViewModel_HiltModules {
  private BuyerInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BuyerInfoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BuyerInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BuyerInfoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry only records that the class key is present in the set.
      return true;
    }
  }
}
