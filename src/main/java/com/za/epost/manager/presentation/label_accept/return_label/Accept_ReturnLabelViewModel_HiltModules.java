/*
 * Adds the return-label view model to Hilt's view-model map. BindsModule binds the class key to
 * the injected instance. KeyModule records the same class key in the key set with value true, so a
 * key-set lookup can tell that this class is available.
 */
package com.za.epost.manager.presentation.label_accept.return_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Accept_ReturnLabelViewModel_HiltModules {
  /**
   * This is a non-instantiable holder, so the private constructor leaves only the nested modules
   * in use.
   */
  private Accept_ReturnLabelViewModel_HiltModules() { }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @LazyClassKey(Accept_ReturnLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Accept_ReturnLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoMap
    @LazyClassKey(Accept_ReturnLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
