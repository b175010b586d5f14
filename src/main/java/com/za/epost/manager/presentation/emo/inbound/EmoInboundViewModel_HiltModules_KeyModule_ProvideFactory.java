/*
 * Supplies the KeyModule marker value through one shared factory instance.
 */
package com.za.epost.manager.presentation.emo.inbound;

import dagger.internal.Factory;

public final class EmoInboundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so that it fits Factory<Boolean>.
    return provide();
  }

  public static EmoInboundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM builds INSTANCE once, when InstanceHolder is first initialized, and every call
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmoInboundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmoInboundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmoInboundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
