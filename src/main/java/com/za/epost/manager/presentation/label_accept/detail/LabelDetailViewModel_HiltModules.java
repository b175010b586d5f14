/*
 * Registers the label detail view model in Hilt's view model map. KeyModule adds the class to the
 * key set, and BindsModule maps the same LazyClassKey to the view model, exposed as ViewModel.
 */
package com.za.epost.manager.presentation.label_accept.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LabelDetailViewModel_HiltModules {
  private LabelDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LabelDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker; the map entry itself is what counts.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LabelDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LabelDetailViewModel vm);
  }
}
