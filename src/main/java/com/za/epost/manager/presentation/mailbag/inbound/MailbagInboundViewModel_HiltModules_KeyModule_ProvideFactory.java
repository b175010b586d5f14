/*
 * Wraps KeyModule's marker boolean as a Dagger Factory. create hands out one shared instance, and
 * get boxes the result of provide, which delegates to KeyModule.
 */
package com.za.epost.manager.presentation.mailbag.inbound;

import dagger.internal.Factory;

public final class MailbagInboundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MailbagInboundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MailbagInboundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder builds the single instance only when create first touches it, relying on
     * JVM class initialisation.
     */
    private static final MailbagInboundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailbagInboundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
