/*
 * Registers DetailForwardLabelViewModel with Hilt through two Dagger map multibindings keyed
 * lazily by the class. BindsModule supplies the view model under that key, and KeyModule lists the
 * key in the key set with a constant true.
 */
package com.za.epost.manager.presentation.forward.label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DetailForwardLabelViewModel_HiltModules {
  private DetailForwardLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger provides the view model it can construct, typed as ViewModel for
     * the shared map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DetailForwardLabelViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DetailForwardLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true; what matters is that the class key enters the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DetailForwardLabelViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
