/*
 * Registers ForwardLabelViewModel with Hilt by way of two Dagger map multibindings that share a
 * lazily resolved class key. BindsModule puts the view model in the map, and KeyModule records the
 * key in the key set with a constant true.
 */
package com.za.epost.manager.presentation.forward.label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForwardLabelViewModel_HiltModules {
  private ForwardLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the view model it knows how to build and exposes it as a
     * ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForwardLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForwardLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the entry only adds the class key to the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForwardLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
