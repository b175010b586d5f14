/*
 * Registers the complete-deliver view model in Hilt's view model map through two modules, both
 * keyed by that class via LazyClassKey. KeyModule adds the class to the key set, and BindsModule
 * maps the key to the view model, exposed as ViewModel.
 */
package com.za.epost.manager.presentation.label_accept.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompleteDeliverViewModel_HiltModules {
  private CompleteDeliverViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompleteDeliverViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this entry matters; the value itself is constant.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompleteDeliverViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteDeliverViewModel vm);
  }
}
