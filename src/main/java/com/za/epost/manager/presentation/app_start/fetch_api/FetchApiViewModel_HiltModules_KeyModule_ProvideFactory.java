/*
 * Provides the Boolean for FetchApiViewModel's key-set entry. get() and provide() both return
 * KeyModule.provide(). create() always hands back the same instance, because the factory has no
 * state.
 */
package com.za.epost.manager.presentation.app_start.fetch_api;

import dagger.internal.Factory;

public final class FetchApiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FetchApiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FetchApiViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class creates INSTANCE when create() first reads it, and JVM class initialization
     * makes this thread-safe without a lock.
     */
    private static final FetchApiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FetchApiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
