/*
 * Registers TemporaryConfirmViewModel with Hilt's view model map using two Dagger modules.
 * BindsModule places the injected instance, typed as ViewModel, in the map under its class key.
 * KeyModule contributes the same LazyClassKey to the key set with the value true.
 */
package com.za.epost.manager.presentation.lost_and_dead.temporary_confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TemporaryConfirmViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated, so it serves only as a
   * container for the two modules.
   */
  private TemporaryConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected TemporaryConfirmViewModel as a ViewModel map value and builds no new
     * object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TemporaryConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TemporaryConfirmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TemporaryConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
