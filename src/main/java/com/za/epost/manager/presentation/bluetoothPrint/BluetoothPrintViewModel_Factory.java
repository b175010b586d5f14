/*
 * Builds BluetoothPrintViewModel instances for Dagger. get pulls a DataStore of Preferences from
 * the held provider and passes it to newInstance. create only wraps a provider and resolves
 * nothing, so no store is fetched until get runs.
 */
package com.za.epost.manager.presentation.bluetoothPrint;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothPrintViewModel_Factory implements Factory<BluetoothPrintViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public BluetoothPrintViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BluetoothPrintViewModel get() {
    // The provider is asked on every call, so whether each view model shares one store depends on
    // how that provider is bound.
    return newInstance(dataStoreProvider.get());
  }

  public static BluetoothPrintViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new BluetoothPrintViewModel_Factory(dataStoreProvider);
  }

  public static BluetoothPrintViewModel newInstance(DataStore<Preferences> dataStore) {
    return new BluetoothPrintViewModel(dataStore);
  }
}
