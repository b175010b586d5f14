/*
 * Registers MailbagInboundViewModel with Hilt's view-model lookup. BindsModule puts the concrete
 * view model into the ViewModel map, keyed by its class. KeyModule adds the same class key to the
 * separate key-set map.
 */
package com.za.epost.manager.presentation.mailbag.inbound;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MailbagInboundViewModel_HiltModules {
  private MailbagInboundViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds exposes the concrete view model as a plain ViewModel without a provider method body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MailbagInboundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MailbagInboundViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MailbagInboundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only marks the key; the class key is what matters.
      return true;
    }
  }
}
