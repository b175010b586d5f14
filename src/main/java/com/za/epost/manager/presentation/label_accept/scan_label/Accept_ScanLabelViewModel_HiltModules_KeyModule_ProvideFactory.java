/*
 * Provides the scan-label key-set constant as a Factory by delegating to KeyModule.provide.
 */
package com.za.epost.manager.presentation.label_accept.scan_label;

import dagger.internal.Factory;

public final class Accept_ScanLabelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the boolean from provide for Factory<Boolean>.
    return provide();
  }

  public static Accept_ScanLabelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Accept_ScanLabelViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the single shared instance only when create first runs, and class
   * initialization keeps this thread-safe.
   */
  private static final class InstanceHolder {
    private static final Accept_ScanLabelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Accept_ScanLabelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
