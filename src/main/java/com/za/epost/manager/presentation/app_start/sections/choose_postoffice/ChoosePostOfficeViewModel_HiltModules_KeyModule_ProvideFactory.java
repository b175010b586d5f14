/*
 * Provides the Boolean for ChoosePostOfficeViewModel's key-set entry. get() and the static
 * provide() both forward to KeyModule.provide(). create() returns one shared instance, because a
 * factory without fields needs only one.
 */
package com.za.epost.manager.presentation.app_start.sections.choose_postoffice;

import dagger.internal.Factory;

public final class ChoosePostOfficeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChoosePostOfficeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChoosePostOfficeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating INSTANCE until create() first touches it, and the JVM makes
     * that first initialization thread-safe.
     */
    private static final ChoosePostOfficeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoosePostOfficeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
