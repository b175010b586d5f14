/*
 * Registers DeliverySearchViewModel with Hilt. BindsModule maps the lazy class key to the concrete
 * view model typed as ViewModel. KeyModule records the same key in the key set with the value
 * true.
 */
package com.za.epost.manager.presentation.label_delivery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeliverySearchViewModel_HiltModules {
  /**
   * Not instantiable; the class exists only to hold the nested modules.
   */
  private DeliverySearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeliverySearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeliverySearchViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeliverySearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
