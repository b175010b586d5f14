/*
 * Registers ChoosePostOfficeViewModel with Hilt's view model multibindings through two Dagger
 * modules. BindsModule puts the view model into the ViewModel map under its lazy class key.
 * KeyModule adds an entry under the same key to the key-set map, so Hilt can tell that this class
 * can be injected as a view model.
 */
package com.za.epost.manager.presentation.app_start.sections.choose_postoffice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChoosePostOfficeViewModel_HiltModules {
  private ChoosePostOfficeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChoosePostOfficeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChoosePostOfficeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChoosePostOfficeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry exists only to record the class key, and true is just the value stored with it.
      return true;
    }
  }
}
