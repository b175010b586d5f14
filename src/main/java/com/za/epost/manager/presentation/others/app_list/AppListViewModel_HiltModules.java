/*
 * Adds AppListViewModel to Hilt's view model maps. BindsModule binds it as a ViewModel under its
 * class key. KeyModule places that same LazyClassKey into the KeySet map, so the two entries line
 * up.
 */
package com.za.epost.manager.presentation.others.app_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppListViewModel_HiltModules {
  private AppListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AppListViewModel appListViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the presence of the key is what the key set records.
      return true;
    }
  }
}
