/*
 * Builds MainNavigationViewModel objects for Dagger. get() reads a DataStore from the stored
 * provider and hands it to newInstance, which calls the constructor. create only wraps the
 * provider and resolves nothing until get() runs.
 */
package com.za.epost.manager;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationViewModel_Factory implements Factory<MainNavigationViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public MainNavigationViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MainNavigationViewModel get() {
    // Each call builds a new view model and asks the provider again.
    return newInstance(dataStoreProvider.get());
  }

  public static MainNavigationViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new MainNavigationViewModel_Factory(dataStoreProvider);
  }

  public static MainNavigationViewModel newInstance(DataStore<Preferences> dataStore) {
    return new MainNavigationViewModel(dataStore);
  }
}
