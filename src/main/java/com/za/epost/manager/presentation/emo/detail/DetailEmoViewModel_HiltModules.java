/*
 * Registers DetailEmoViewModel with Hilt through two Dagger modules that share the
 * DetailEmoViewModel class key. One binds the instance into a map, and the other adds a marker
 * under that key.
 */
package com.za.epost.manager.presentation.emo.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailEmoViewModel_HiltModules {
  private DetailEmoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DetailEmoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailEmoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DetailEmoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of this entry in the KeySet map matters. The value carries no further
      // information.
      return true;
    }
  }
}
