/*
 * Hooks Delivery_CompleteLabelViewModel into Hilt through two modules that share one lazy class
 * key. BindsModule exposes the concrete class as a ViewModel map entry. KeyModule marks the same
 * key as present in the key set.
 */
package com.za.epost.manager.presentation.label_delivery.complete_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Delivery_CompleteLabelViewModel_HiltModules {
  private Delivery_CompleteLabelViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Delivery_CompleteLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Delivery_CompleteLabelViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Delivery_CompleteLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The same true for every call; the key carries the meaning.
      return true;
    }
  }
}
