/*
 * Presents KeyModule.provide to Dagger as a Factory of Boolean, so get and the static provide both
 * yield true. create returns a single shared factory that the JVM builds once when the nested
 * holder class first loads.
 */
package com.za.epost.manager.presentation.others.po_box;

import dagger.internal.Factory;

public final class PostBoxListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostBoxListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostBoxListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PostBoxListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostBoxListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
