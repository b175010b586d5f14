/*
 * Registers CreateOutboundMailbagViewModel with Hilt's view-model lookup. BindsModule maps its
 * class key to the instance as a ViewModel. KeyModule places the same key into the key-set map so
 * the class is known to be available.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateOutboundMailbagViewModel_HiltModules {
  private CreateOutboundMailbagViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the concrete view model wherever a ViewModel entry is
     * requested for this key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CreateOutboundMailbagViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CreateOutboundMailbagViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CreateOutboundMailbagViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the entry matters only as a key.
      return true;
    }
  }
}
