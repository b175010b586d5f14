/*
 * Registers the send-back-to-customer view model with Hilt's view-model map. BindsModule maps its
 * class key to the injected instance. KeyModule adds that class key to the key set with value
 * true, so a key-set lookup can tell that the class is provided.
 */
package com.za.epost.manager.presentation.label_accept.return_label;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SentbacktoCustomerViewModel_HiltModules {
  /**
   * The private constructor prevents instances, because only the nested modules are meant to be
   * used.
   */
  private SentbacktoCustomerViewModel_HiltModules() { }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @LazyClassKey(SentbacktoCustomerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SentbacktoCustomerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoMap
    @LazyClassKey(SentbacktoCustomerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
