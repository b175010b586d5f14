/*
 * Registers ForwardMailbagDetailViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule maps the class key to the view model itself, and KeyModule adds the same
 * class key to the key set with the value true.
 */
package com.za.epost.manager.presentation.forward.mailbag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForwardMailbagDetailViewModel_HiltModules {
  private ForwardMailbagDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed here, because the argument is handed out as a ViewModel under its class
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForwardMailbagDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForwardMailbagDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForwardMailbagDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
