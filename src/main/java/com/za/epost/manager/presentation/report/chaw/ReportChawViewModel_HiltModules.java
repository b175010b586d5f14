/*
 * Registers ReportChawViewModel in Hilt's view-model map under its class key. BindsModule maps the
 * class to the ViewModel type, and KeyModule adds the same key to the key set.
 */
package com.za.epost.manager.presentation.report.chaw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReportChawViewModel_HiltModules {
  private ReportChawViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReportChawViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReportChawViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReportChawViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry only records that the class key is present in the set.
      return true;
    }
  }
}
