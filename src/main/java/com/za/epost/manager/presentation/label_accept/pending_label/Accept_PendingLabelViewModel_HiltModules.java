/*
 * Registers the pending-label view model with Hilt's view-model map in two parts. BindsModule maps
 * the class key to the injected view model. KeyModule adds the same class key to the key set with
 * the value true, so a key-set lookup can tell that this class is provided.
 */
package com.za.epost.manager.presentation.label_accept.pending_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Accept_PendingLabelViewModel_HiltModules {
  /**
   * The private constructor blocks instances, because the class only groups the two modules.
   */
  private Accept_PendingLabelViewModel_HiltModules() { }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @LazyClassKey(Accept_PendingLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Accept_PendingLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoMap
    @LazyClassKey(Accept_PendingLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
