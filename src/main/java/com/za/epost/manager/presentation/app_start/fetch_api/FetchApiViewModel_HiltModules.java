/*
 * Registers FetchApiViewModel for Hilt injection with two Dagger modules. BindsModule puts the
 * view model into the ViewModel map under a lazy class key. KeyModule adds the same class key to
 * the key-set map, so the two modules together make the view model available by its class.
 */
package com.za.epost.manager.presentation.app_start.fetch_api;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FetchApiViewModel_HiltModules {
  private FetchApiViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FetchApiViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FetchApiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FetchApiViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what matters, and true is only the value stored for it.
      return true;
    }
  }
}
