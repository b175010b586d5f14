/*
 * Registers EmoOutboundViewModel with Hilt through two Dagger modules keyed by the
 * EmoOutboundViewModel class. One binds the view model instance, and the other adds a marker entry
 * under the same key.
 */
package com.za.epost.manager.presentation.emo.outbound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmoOutboundViewModel_HiltModules {
  private EmoOutboundViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmoOutboundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmoOutboundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmoOutboundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker. What counts is that this class key is present in the KeySet
      // map.
      return true;
    }
  }
}
