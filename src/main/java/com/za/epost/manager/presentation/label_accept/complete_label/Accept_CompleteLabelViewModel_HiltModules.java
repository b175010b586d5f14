/*
 * Registers the complete-label view model in Hilt's view model map, with both modules keyed by
 * that class via LazyClassKey. KeyModule puts the class into the key set, and BindsModule maps the
 * same key to the instance, exposed as ViewModel.
 */
package com.za.epost.manager.presentation.label_accept.complete_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Accept_CompleteLabelViewModel_HiltModules {
  private Accept_CompleteLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Accept_CompleteLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker value; the map entry itself is what registers the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Accept_CompleteLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Accept_CompleteLabelViewModel vm);
  }
}
