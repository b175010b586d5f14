/*
 * Registers AnnouncementViewModel for Hilt's view-model lookup. BindsModule maps the class key to
 * the view model as a ViewModel, and KeyModule lists the same key in the key-set map.
 */
package com.za.epost.manager.presentation.others.announcement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AnnouncementViewModel_HiltModules {
  private AnnouncementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: Dagger uses the concrete AnnouncementViewModel for this map
     * entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AnnouncementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AnnouncementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AnnouncementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }
}
