/*
 * Registers Handover_StartDetailViewModel with Hilt's view model maps. BindsModule binds the
 * instance into the ViewModel map, and KeyModule adds a true entry under the same class key to the
 * key set.
 */
package com.za.epost.manager.presentation.label_handover.start_label.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Handover_StartDetailViewModel_HiltModules {
  private Handover_StartDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The class key must match the one on KeyModule.provide, so that the key set marker and this
     * binding refer to the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(Handover_StartDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Handover_StartDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Handover_StartDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
