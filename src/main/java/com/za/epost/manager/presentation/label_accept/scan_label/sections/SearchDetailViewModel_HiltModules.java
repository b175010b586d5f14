/*
 * Registers SearchDetailViewModel in the two Dagger map multibindings that Hilt's view model
 * support reads. One holds the instance binding and the other holds the key set.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchDetailViewModel_HiltModules {
  private SearchDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the class. Having an entry under this key is what adds the view model
      // to the key set.
      return true;
    }
  }
}
