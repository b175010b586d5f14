/*
 * Adds QrCodeViewModel to Hilt's view model bindings through two Dagger modules. BindsModule
 * places the view model in the ViewModel map under its lazy class key. KeyModule records the same
 * class key in the key-set map, and Hilt uses that map to know the view model can be injected.
 */
package com.za.epost.manager.presentation.app_start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QrCodeViewModel_HiltModules {
  private QrCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QrCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QrCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QrCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, and true is just the value stored against it.
      return true;
    }
  }
}
