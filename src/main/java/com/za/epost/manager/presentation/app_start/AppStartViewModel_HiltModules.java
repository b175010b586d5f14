/*
 * Registers AppStartViewModel with Hilt's view model multibindings through two Dagger modules.
 * BindsModule puts the view model into the map of ViewModel bindings under a lazy class key.
 * KeyModule adds an entry under the same class key to the key-set map, which marks the view model
 * as available for injection.
 */
package com.za.epost.manager.presentation.app_start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppStartViewModel_HiltModules {
  private AppStartViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppStartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppStartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppStartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key carries the meaning here, and the true value only fills the map entry.
      return true;
    }
  }
}
