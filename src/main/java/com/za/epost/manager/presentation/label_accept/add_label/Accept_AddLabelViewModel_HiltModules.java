/*
 * Registers Accept_AddLabelViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class key to the view model, and KeyModule puts the same class key into the
 * key set with the value true.
 */
package com.za.epost.manager.presentation.label_accept.add_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Accept_AddLabelViewModel_HiltModules {
  private Accept_AddLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed here, because the argument is exposed as a ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(Accept_AddLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Accept_AddLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Accept_AddLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
