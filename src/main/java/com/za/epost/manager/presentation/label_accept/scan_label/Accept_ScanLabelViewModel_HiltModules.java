/*
 * Adds the scan-label view model to Hilt's view-model map. BindsModule binds the class key to the
 * injected instance. KeyModule puts the same class key in the key set with value true, so a
 * key-set lookup can tell that the class is available.
 */
package com.za.epost.manager.presentation.label_accept.scan_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Accept_ScanLabelViewModel_HiltModules {
  /**
   * A private constructor keeps this grouping class from being instantiated.
   */
  private Accept_ScanLabelViewModel_HiltModules() { }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @LazyClassKey(Accept_ScanLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Accept_ScanLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoMap
    @LazyClassKey(Accept_ScanLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
