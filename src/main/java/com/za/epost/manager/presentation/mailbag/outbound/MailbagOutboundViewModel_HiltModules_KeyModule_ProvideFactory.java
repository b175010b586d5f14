/*
 * Exposes KeyModule's marker boolean through Dagger's Factory interface. create returns a single
 * instance that is shared, and get boxes the result of provide, which calls KeyModule directly.
 */
package com.za.epost.manager.presentation.mailbag.outbound;

import dagger.internal.Factory;

public final class MailbagOutboundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MailbagOutboundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MailbagOutboundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The instance is created lazily, when InstanceHolder is first loaded through create.
     */
    private static final MailbagOutboundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailbagOutboundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
