/*
 * Supplies the key-set entry for SearchLabelViewModel as a Dagger factory. Both get and provide
 * defer to KeyModule.provide, so they always return true.
 */
package com.za.epost.manager.presentation.label_accept.search_label;

import dagger.internal.Factory;

public final class SearchLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchLabelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One stateless shared instance, built on first use of create.
     */
    private static final SearchLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
