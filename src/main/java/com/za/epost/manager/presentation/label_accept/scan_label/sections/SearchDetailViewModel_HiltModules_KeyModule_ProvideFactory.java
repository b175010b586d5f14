/*
 * Supplies the key-set entry for SearchDetailViewModel as a Dagger factory. Both get and provide
 * defer to KeyModule.provide, so they always return true.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections;

import dagger.internal.Factory;

public final class SearchDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * A single shared instance is created on first use of create, since the factory holds no
     * state.
     */
    private static final SearchDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
