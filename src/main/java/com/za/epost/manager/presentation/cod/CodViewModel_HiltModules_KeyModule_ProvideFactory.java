/*
 * Exposes CodViewModel's key-set marker to Dagger through a single shared factory. get and provide
 * both return KeyModule.provide, which is always true. create returns the holder's instance and
 * never builds a new one.
 */
package com.za.epost.manager.presentation.cod;

import dagger.internal.Factory;

public final class CodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CodViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is made when create first loads this class, not when the outer class
   * loads.
   */
  private static final class InstanceHolder {
    private static final CodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
