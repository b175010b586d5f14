/*
 * Registers Handover_StartConfirmViewModel with Hilt's view model maps. BindsModule binds the
 * instance into the ViewModel map, and KeyModule contributes a true marker under the same class
 * key to the key set.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Handover_StartConfirmViewModel_HiltModules {
  private Handover_StartConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This LazyClassKey must stay identical to the one in KeyModule, so that the key set entry and
     * this binding line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(Handover_StartConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Handover_StartConfirmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Handover_StartConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
