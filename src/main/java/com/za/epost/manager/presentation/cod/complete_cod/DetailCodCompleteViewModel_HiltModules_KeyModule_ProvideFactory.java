/*
 * Hands Dagger the key-set marker for DetailCodCompleteViewModel through one reused factory.
 * create returns the holder's single instance, and get and provide both forward to
 * KeyModule.provide, so each call yields true.
 */
package com.za.epost.manager.presentation.cod.complete_cod;

import dagger.internal.Factory;

public final class DetailCodCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailCodCompleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailCodCompleteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: the JVM builds INSTANCE once, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final DetailCodCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailCodCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
