/*
 * Supplies the KeyModule marker value through one shared factory instance.
 */
package com.za.epost.manager.presentation.emo.outbound;

import dagger.internal.Factory;

public final class EmoOutboundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so that it fits the Factory<Boolean> contract.
    return provide();
  }

  public static EmoOutboundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the JVM creates INSTANCE once, and every call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmoOutboundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmoOutboundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmoOutboundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
