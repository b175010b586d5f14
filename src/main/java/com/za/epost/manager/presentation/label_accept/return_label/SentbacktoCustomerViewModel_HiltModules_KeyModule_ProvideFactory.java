/*
 * Serves the send-back-to-customer key-set constant through a Factory by delegating to
 * KeyModule.provide.
 */
package com.za.epost.manager.presentation.label_accept.return_label;

import dagger.internal.Factory;

public final class SentbacktoCustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result of provide is boxed into a Boolean for the Factory interface.
    return provide();
  }

  public static SentbacktoCustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SentbacktoCustomerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the one shared instance on the first create call. JVM class loading
   * makes that step thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final SentbacktoCustomerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SentbacktoCustomerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
