/*
 * Registers SmartEnvelopeListViewModel with Hilt's view-model maps. BindsModule binds the injected
 * instance as a ViewModel under the class key, and KeyModule adds that key to the key set with the
 * value true. The private constructors stop any instance of the holder or the modules from being
 * made.
 */
package com.za.epost.manager.presentation.sale.smart_envelope;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SmartEnvelopeListViewModel_HiltModules {
  private SmartEnvelopeListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmartEnvelopeListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SmartEnvelopeListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmartEnvelopeListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
