/*
 * Registers Handover_StartLabelViewModel with Hilt's view model maps. BindsModule places the
 * instance binding in the ViewModel map, and KeyModule adds a true marker under the same class key
 * to the key set.
 */
package com.za.epost.manager.presentation.label_handover.start_label.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Handover_StartLabelViewModel_HiltModules {
  private Handover_StartLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This LazyClassKey must match the one in KeyModule, so that the key set entry and this
     * binding refer to the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(Handover_StartLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Handover_StartLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Handover_StartLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
