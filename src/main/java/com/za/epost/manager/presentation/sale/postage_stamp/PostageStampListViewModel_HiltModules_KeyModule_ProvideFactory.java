/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>, so the key-set entry for
 * PostageStampListViewModel can be supplied on request. create() always returns the same instance,
 * since the factory holds no state.
 */
package com.za.epost.manager.presentation.sale.postage_stamp;

import dagger.internal.Factory;

public final class PostageStampListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostageStampListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostageStampListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the instance until create() first uses it, and JVM class
     * initialisation makes that lazy creation thread-safe.
     */
    private static final PostageStampListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostageStampListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
