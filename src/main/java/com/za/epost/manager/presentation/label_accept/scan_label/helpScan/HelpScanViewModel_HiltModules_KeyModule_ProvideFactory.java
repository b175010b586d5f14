/*
 * Supplies the key-set entry for HelpScanViewModel as a Dagger factory. Both get and provide defer
 * to KeyModule.provide, so they always return true.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan;

import dagger.internal.Factory;

public final class HelpScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HelpScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HelpScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One stateless shared instance, built on first use of create.
     */
    private static final HelpScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
