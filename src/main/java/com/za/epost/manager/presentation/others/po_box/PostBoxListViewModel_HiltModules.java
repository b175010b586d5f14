/*
 * Adds PostBoxListViewModel to Hilt's view model maps. BindsModule binds it as a ViewModel under
 * its LazyClassKey. KeyModule enters the same class key in the KeySet map, keeping both maps keyed
 * alike.
 */
package com.za.epost.manager.presentation.others.po_box;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostBoxListViewModel_HiltModules {
  private PostBoxListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PostBoxListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostBoxListViewModel postBoxListViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostBoxListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant marker value; only the key's presence matters to the set.
      return true;
    }
  }
}
