/*
 * Registers MailbagSearchViewModel with Hilt's view model map in two Dagger modules. BindsModule
 * puts the injected instance in the map as a ViewModel under its class key. KeyModule adds the
 * same LazyClassKey to the key set with true.
 */
package com.za.epost.manager.presentation.mailbag;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MailbagSearchViewModel_HiltModules {
  /**
   * The private constructor keeps the wrapper from being instantiated, so it only groups the
   * modules.
   */
  private MailbagSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Upcasts the injected MailbagSearchViewModel to ViewModel and does not create a separate
     * instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MailbagSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MailbagSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MailbagSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
