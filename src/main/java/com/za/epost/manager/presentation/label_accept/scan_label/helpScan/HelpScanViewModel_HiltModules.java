/*
 * Registers HelpScanViewModel in the two Dagger map multibindings read by Hilt's view model
 * support. One holds the instance binding and the other holds the key set.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HelpScanViewModel_HiltModules {
  private HelpScanViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HelpScanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HelpScanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HelpScanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the class. The entry under this key is what puts HelpScanViewModel in
      // the key set.
      return true;
    }
  }
}
