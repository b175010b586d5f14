/*
 * Registers DetailCodCompleteViewModel with Hilt's view-model lookup through two Dagger modules
 * sharing the same lazy class key. BindsModule binds the key to the instance as a ViewModel.
 * KeyModule contributes the key to the key set.
 */
package com.za.epost.manager.presentation.cod.complete_cod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailCodCompleteViewModel_HiltModules {
  private DetailCodCompleteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailCodCompleteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailCodCompleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailCodCompleteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence is used, so the value is a constant true.
      return true;
    }
  }
}
