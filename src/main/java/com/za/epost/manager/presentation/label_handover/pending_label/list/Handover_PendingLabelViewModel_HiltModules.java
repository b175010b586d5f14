/*
 * Registers Handover_PendingLabelViewModel with Hilt's view model maps in two halves. BindsModule
 * places the instance binding in the ViewModel map, and KeyModule adds a true entry under the same
 * class key to the key set.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Handover_PendingLabelViewModel_HiltModules {
  private Handover_PendingLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The LazyClassKey here must match the one in KeyModule, so that the key set entry and this
     * binding refer to the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(Handover_PendingLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Handover_PendingLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Handover_PendingLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
