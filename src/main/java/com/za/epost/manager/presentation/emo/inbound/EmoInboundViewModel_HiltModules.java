/*
 * Registers EmoInboundViewModel with Hilt through two Dagger modules keyed by the
 * EmoInboundViewModel class. One binds the instance, and the other marks the key as present.
 */
package com.za.epost.manager.presentation.emo.inbound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmoInboundViewModel_HiltModules {
  private EmoInboundViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmoInboundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmoInboundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmoInboundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a marker. Only the entry's presence in the KeySet map under this class key
      // matters.
      return true;
    }
  }
}
