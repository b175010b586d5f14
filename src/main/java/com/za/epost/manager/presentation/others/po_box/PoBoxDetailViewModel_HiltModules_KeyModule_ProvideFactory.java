/*
 * Exposes KeyModule.provide to Dagger as a Boolean Factory, so get and the static provide both
 * return true. create gives out one shared factory, which the JVM initializes once when the holder
 * class is first touched.
 */
package com.za.epost.manager.presentation.others.po_box;

import dagger.internal.Factory;

public final class PoBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PoBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PoBoxDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PoBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PoBoxDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
