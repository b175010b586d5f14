/*
 * Registers PostageStampListViewModel with Hilt's view-model lookup through two Dagger modules.
 * KeyModule contributes the class key to the key set. BindsModule maps the same class key to the
 * view model, typed as ViewModel.
 */
package com.za.epost.manager.presentation.sale.postage_stamp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PostageStampListViewModel_HiltModules {
  private PostageStampListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PostageStampListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is never used to choose anything; the entry exists so that the class key appears
      // in the set.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract declaration suffices, because Dagger reuses the PostageStampListViewModel
     * binding and exposes it under this class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PostageStampListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PostageStampListViewModel vm);
  }
}
