/*
 * Adapts KeyModule's marker boolean to Dagger's Factory interface. create always returns the same
 * instance, and get boxes provide's result. provide forwards to KeyModule.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw;

import dagger.internal.Factory;

public final class CreateOutboundMailbagViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateOutboundMailbagViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateOutboundMailbagViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder idiom: the JVM initialises this once, the first time create reaches InstanceHolder.
     */
    private static final CreateOutboundMailbagViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateOutboundMailbagViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
