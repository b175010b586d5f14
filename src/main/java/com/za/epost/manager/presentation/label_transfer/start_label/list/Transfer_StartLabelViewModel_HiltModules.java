/*
 * Registers Transfer_StartLabelViewModel with Hilt's view model maps under its class as a lazy
 * key. BindsModule exposes the view model as a ViewModel in the instance map. KeyModule marks the
 * same key as present in the key set, so Hilt treats the class as injectable; the two keys must
 * stay identical.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Transfer_StartLabelViewModel_HiltModules {
  private Transfer_StartLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Transfer_StartLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Transfer_StartLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Transfer_StartLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant true, since the key set uses only the presence of the key.
      return true;
    }
  }
}
