/*
 * Gives Dagger DetailCodPendingViewModel's key-set marker through one shared factory. create
 * returns the holder's instance, and get and provide both call KeyModule.provide, so every call
 * returns true.
 */
package com.za.epost.manager.presentation.cod.pending_cod;

import dagger.internal.Factory;

public final class DetailCodPendingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailCodPendingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailCodPendingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final DetailCodPendingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailCodPendingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
