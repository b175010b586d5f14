/*
 * Makes ReceiveMissSmartEnvelopeViewModel injectable through Hilt. BindsModule binds the class
 * into the ViewModel map under a lazy class key. KeyModule places the same key into the key set.
 * Both annotations name the same class, so the map entry and the key-set entry stay matched.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiveMissSmartEnvelopeViewModel_HiltModules {
  private ReceiveMissSmartEnvelopeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReceiveMissSmartEnvelopeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReceiveMissSmartEnvelopeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiveMissSmartEnvelopeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A fixed true for every call; only the key attached to the entry distinguishes it.
      return true;
    }
  }
}
