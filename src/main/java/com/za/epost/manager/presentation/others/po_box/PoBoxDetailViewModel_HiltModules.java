/*
 * Places PoBoxDetailViewModel in Hilt's view model maps. BindsModule maps its class key to the
 * instance typed as ViewModel. KeyModule records the same key in the KeySet map with a constant
 * value.
 */
package com.za.epost.manager.presentation.others.po_box;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PoBoxDetailViewModel_HiltModules {
  private PoBoxDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PoBoxDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PoBoxDetailViewModel poBoxDetailViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PoBoxDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is fixed; the set only tracks which keys exist.
      return true;
    }
  }
}
