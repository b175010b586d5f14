/*
 * Supplies KeyModule's true marker to Dagger through one shared instance. create hands back the
 * holder's object, and get and provide both delegate to KeyModule.provide, so every call yields
 * true.
 */
package com.za.epost.manager.presentation.bluetoothPrint;

import dagger.internal.Factory;

public final class BluetoothPrintViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BluetoothPrintViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BluetoothPrintViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the instance until create first touches it, and the JVM's class
   * initialization runs that step once.
   */
  private static final class InstanceHolder {
    private static final BluetoothPrintViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BluetoothPrintViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
