/*
 * Registers Transfer_StartDetailViewModel with Hilt's view model maps, keyed lazily by its class.
 * BindsModule supplies the instance binding as a ViewModel, and KeyModule adds the matching entry
 * to the key set Hilt checks before creating the view model. Both annotations must name the same
 * class, or the lookup will not find the binding.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Transfer_StartDetailViewModel_HiltModules {
  private Transfer_StartDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Transfer_StartDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Transfer_StartDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Transfer_StartDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning; only the presence of the key in the set counts.
      return true;
    }
  }
}
