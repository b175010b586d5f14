/*
 * Registers ChoosePaymentViewModel with Hilt's view-model lookup. BindsModule contributes the
 * ViewModel binding under the class key, and KeyModule contributes the same key to the key set of
 * injectable view models.
 */
package com.za.epost.manager.presentation.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChoosePaymentViewModel_HiltModules {
  private ChoosePaymentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    /**
     * The constructor is private because the module is read only for its abstract binding.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChoosePaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChoosePaymentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChoosePaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
