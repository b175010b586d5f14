/*
 * Wraps KeyModule's key-set entry in a Factory<Boolean>. get() boxes provide(), which delegates to
 * KeyModule.provide() and so is always true.
 */
package com.za.epost.manager.presentation.mailbag;

import dagger.internal.Factory;

public final class MailbagSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MailbagSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MailbagSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder creates INSTANCE when the first create() call loads it. Every later call reuses
   * that object, which is possible because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final MailbagSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailbagSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
