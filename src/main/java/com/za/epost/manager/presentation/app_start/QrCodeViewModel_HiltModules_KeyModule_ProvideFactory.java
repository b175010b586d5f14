/*
 * Supplies the Boolean that QrCodeViewModel's key-set entry needs. Both get() and provide()
 * forward to KeyModule.provide(). create() returns a single shared instance, because the factory
 * has no fields.
 */
package com.za.epost.manager.presentation.app_start;

import dagger.internal.Factory;

public final class QrCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QrCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QrCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays creating INSTANCE until create() first runs, and the JVM
     * makes that initialization thread-safe.
     */
    private static final QrCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QrCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
