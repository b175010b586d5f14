/*
 * Supplies the KeyModule marker value through one shared factory instance.
 */
package com.za.epost.manager.presentation.emo.create;

import dagger.internal.Factory;

public final class CreateEmoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean so that it fits Factory<Boolean>.
    return provide();
  }

  public static CreateEmoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM creates the holder's instance once, when the holder class is first initialized
    // during this call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateEmoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CreateEmoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateEmoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
