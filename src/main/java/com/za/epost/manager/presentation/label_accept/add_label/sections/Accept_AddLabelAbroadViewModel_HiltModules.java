/*
 * Registers the add-label-abroad view model in Hilt's view model map through two Dagger modules,
 * both keyed by the view model class via LazyClassKey. KeyModule adds the class to the key set,
 * and BindsModule maps the same key to the view model, exposed as ViewModel. Both keys must name
 * the same class.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Accept_AddLabelAbroadViewModel_HiltModules {
  private Accept_AddLabelAbroadViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Accept_AddLabelAbroadViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only its presence in the key set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Accept_AddLabelAbroadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Accept_AddLabelAbroadViewModel vm);
  }
}
