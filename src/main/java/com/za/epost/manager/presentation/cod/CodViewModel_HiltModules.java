/*
 * Registers CodViewModel with Hilt's view-model lookup through two Dagger modules that share one
 * lazy class key. BindsModule maps the key to the CodViewModel instance as a ViewModel. KeyModule
 * adds the key, with a true marker, to the key set.
 */
package com.za.epost.manager.presentation.cod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodViewModel_HiltModules {
  private CodViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CodViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CodViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
