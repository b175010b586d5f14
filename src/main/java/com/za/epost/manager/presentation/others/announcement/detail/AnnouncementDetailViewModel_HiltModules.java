/*
 * Registers AnnouncementDetailViewModel with Hilt's view model machinery under a LazyClassKey for
 * its class. BindsModule maps that key to the view model as a ViewModel in the HiltViewModelMap
 * map. KeyModule puts the same key into the KeySet map.
 */
package com.za.epost.manager.presentation.others.announcement.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnnouncementDetailViewModel_HiltModules {
  private AnnouncementDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AnnouncementDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnnouncementDetailViewModel announcementDetailViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnnouncementDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value is a constant; only the key's entry in the set carries meaning.
      return true;
    }
  }
}
