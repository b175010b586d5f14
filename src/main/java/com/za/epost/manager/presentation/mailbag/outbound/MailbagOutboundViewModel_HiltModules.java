/*
 * Registers MailbagOutboundViewModel with Hilt's view-model lookup in two maps. BindsModule maps
 * the class key to the view model as a ViewModel. KeyModule maps the same key into the key set.
 */
package com.za.epost.manager.presentation.mailbag.outbound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MailbagOutboundViewModel_HiltModules {
  private MailbagOutboundViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds declares that the concrete type satisfies ViewModel, so there is no method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MailbagOutboundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MailbagOutboundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MailbagOutboundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker for the class key.
      return true;
    }
  }
}
