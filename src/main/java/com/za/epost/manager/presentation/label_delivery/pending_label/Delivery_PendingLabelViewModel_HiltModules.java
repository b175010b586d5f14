/*
 * Registers Delivery_PendingLabelViewModel with Hilt's view-model lookup via two Dagger modules:
 * BindsModule maps the ViewModel type to the injected instance under its class key, and KeyModule
 * puts the same class into the key set.
 */
package com.za.epost.manager.presentation.label_delivery.pending_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Delivery_PendingLabelViewModel_HiltModules {
  private Delivery_PendingLabelViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        Delivery_PendingLabelViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(Delivery_PendingLabelViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        Delivery_PendingLabelViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned value is a constant placeholder; Hilt relies on the class key in the set, not
      // on this value.
      return true;
    }
  }
}
