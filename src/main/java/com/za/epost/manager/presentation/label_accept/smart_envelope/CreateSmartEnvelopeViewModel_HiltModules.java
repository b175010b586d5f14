/*
 * Registers CreateSmartEnvelopeViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by the same lazy class key. BindsModule exposes the concrete class as a ViewModel in the
 * Hilt view-model map. KeyModule adds that key to the key set.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateSmartEnvelopeViewModel_HiltModules {
  /**
   * Private so the outer class only groups the two nested modules and is never instantiated.
   */
  private CreateSmartEnvelopeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateSmartEnvelopeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateSmartEnvelopeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateSmartEnvelopeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns true; the entry's key, not this value, identifies the view model.
      return true;
    }
  }
}
