/*
 * Supplies the KeyModule marker value through one shared factory instance.
 */
package com.za.epost.manager.presentation.emo.detail;

import dagger.internal.Factory;

public final class DetailEmoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result so that it fits Factory<Boolean>.
    return provide();
  }

  public static DetailEmoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the JVM creates INSTANCE once, and every
    // call returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailEmoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DetailEmoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailEmoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
