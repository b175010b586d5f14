/*
 * Registers CompleteHandOverViewModel with Hilt's view model maps, using the class as a lazy key.
 * BindsModule puts the view model, typed as ViewModel, into the map Hilt uses to create instances.
 * KeyModule adds an entry under the same key to the key set that marks which view models are
 * injectable, so both modules must keep the same class key.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CompleteHandOverViewModel_HiltModules {
  private CompleteHandOverViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CompleteHandOverViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompleteHandOverViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CompleteHandOverViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters; the value is a constant true.
      return true;
    }
  }
}
