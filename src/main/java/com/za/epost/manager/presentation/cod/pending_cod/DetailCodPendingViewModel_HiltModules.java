/*
 * Registers DetailCodPendingViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by the same lazy class key. BindsModule maps the key to the instance typed as ViewModel.
 * KeyModule places the key in the key set.
 */
package com.za.epost.manager.presentation.cod.pending_cod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailCodPendingViewModel_HiltModules {
  private DetailCodPendingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailCodPendingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailCodPendingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailCodPendingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning beyond presence, so it is a constant true.
      return true;
    }
  }
}
