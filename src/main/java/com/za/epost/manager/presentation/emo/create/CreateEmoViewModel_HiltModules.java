/*
 * Registers CreateEmoViewModel with Hilt through two Dagger modules that both use the
 * CreateEmoViewModel class as their map key. One module binds the view model instance, and the
 * other adds a marker entry under that key.
 */
package com.za.epost.manager.presentation.emo.create;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateEmoViewModel_HiltModules {
  private CreateEmoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CreateEmoViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateEmoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateEmoViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no data. The entry's presence in the KeySet map is what matters.
      return true;
    }
  }
}
