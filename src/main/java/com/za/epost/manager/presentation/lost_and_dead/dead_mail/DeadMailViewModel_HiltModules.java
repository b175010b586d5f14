/*
 * Registers DeadMailViewModel with Hilt's view model map through two Dagger modules. BindsModule
 * puts the injected instance into the map as a ViewModel under the class key. KeyModule adds the
 * same LazyClassKey to the key set with the value true.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeadMailViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private DeadMailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeadMailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeadMailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeadMailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
