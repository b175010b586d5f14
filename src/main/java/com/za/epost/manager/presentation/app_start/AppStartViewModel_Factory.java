/*
 * Builds AppStartViewModel objects for Dagger. The factory holds a provider of the preferences
 * DataStore, and each get() call takes one store from it and passes it to newInstance, which calls
 * the view model constructor. create() and the public constructor give the same kind of factory.
 */
package com.za.epost.manager.presentation.app_start;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStartViewModel_Factory implements Factory<AppStartViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppStartViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppStartViewModel get() {
    // A new view model is built on every call, while the store comes from whatever the provider
    // returns at that moment.
    return newInstance(dataStoreProvider.get());
  }

  public static AppStartViewModel_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppStartViewModel_Factory(dataStoreProvider);
  }

  public static AppStartViewModel newInstance(DataStore<Preferences> dataStore) {
    return new AppStartViewModel(dataStore);
  }
}
