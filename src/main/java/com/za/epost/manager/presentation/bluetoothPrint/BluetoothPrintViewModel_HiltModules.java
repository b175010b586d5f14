/*
 * Registers BluetoothPrintViewModel with Hilt's view-model lookup through two Dagger modules that
 * use the same lazy class key. BindsModule maps that key to the instance, typed as ViewModel.
 * KeyModule puts the key into the key set.
 */
package com.za.epost.manager.presentation.bluetoothPrint;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BluetoothPrintViewModel_HiltModules {
  private BluetoothPrintViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BluetoothPrintViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BluetoothPrintViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BluetoothPrintViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key as present, so the class key is what the key set uses.
      return true;
    }
  }
}
