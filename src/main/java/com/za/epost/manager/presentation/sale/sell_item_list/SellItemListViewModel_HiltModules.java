/*
 * Registers SellItemListViewModel with Hilt's view-model maps under its class key. BindsModule
 * maps the injected instance as a ViewModel, and KeyModule puts the class into the key set with
 * the value true. The private constructors keep these holders from being instantiated.
 */
package com.za.epost.manager.presentation.sale.sell_item_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SellItemListViewModel_HiltModules {
  private SellItemListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellItemListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SellItemListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellItemListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
