/*
 * Adds ScanPriceChangeViewModel to Hilt's view-model map under its class key. BindsModule maps the
 * class to the ViewModel type, and KeyModule puts the same key into the key set.
 */
package com.za.epost.manager.presentation.price_change;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScanPriceChangeViewModel_HiltModules {
  private ScanPriceChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScanPriceChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScanPriceChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScanPriceChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry only records that the class key is present in the set.
      return true;
    }
  }
}
