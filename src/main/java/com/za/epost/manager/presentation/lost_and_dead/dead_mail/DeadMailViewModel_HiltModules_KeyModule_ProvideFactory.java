/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean>. get() boxes the result of provide(),
 * which delegates to KeyModule.provide() and so always yields true.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail;

import dagger.internal.Factory;

public final class DeadMailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeadMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeadMailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, and that call creates INSTANCE. Every
   * later call returns the same object, which works because the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final DeadMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeadMailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
