/*
 * Registers Handover_CompleteDetailViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the view model into the multibound map under its class key, and
 * KeyModule adds the same class key to the key set.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Handover_CompleteDetailViewModel_HiltModules {
  private Handover_CompleteDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Handover_CompleteDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Handover_CompleteDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Handover_CompleteDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries nothing beyond the key's presence in the set.
      return true;
    }
  }
}
