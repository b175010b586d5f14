/*
 * Registers EnvelopeListViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule puts the class key into the key set. BindsModule maps the same class key to the view
 * model, typed as ViewModel.
 */
package com.za.epost.manager.presentation.sale.envelope;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EnvelopeListViewModel_HiltModules {
  private EnvelopeListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EnvelopeListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value carries no choice; the entry exists only to add the class key to the set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, because Dagger routes the existing EnvelopeListViewModel binding into the
     * map under this class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EnvelopeListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EnvelopeListViewModel vm);
  }
}
