/*
 * Registers MainNavigationViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule adds the instance to the ViewModel map under its lazily resolved class key.
 * KeyModule adds the same key to the key set, paired with a true value.
 */
package com.za.epost.manager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainNavigationViewModel_HiltModules {
  private MainNavigationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainNavigationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainNavigationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainNavigationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself is a fixed true; only the key's presence in the map is used.
      return true;
    }
  }
}
