/*
 * Builds WeightSettingViewModel for Dagger from a provider of a Preferences DataStore. create()
 * stores the provider. Every get() fetches a DataStore from it and constructs a new view model via
 * newInstance.
 */
package com.za.epost.manager.presentation.others.weight_setting;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightSettingViewModel_Factory implements Factory<WeightSettingViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public WeightSettingViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WeightSettingViewModel get() {
    // A new view model is made on each call. Whether callers share one DataStore depends on how
    // that binding is scoped, not on this factory.
    return newInstance(dataStoreProvider.get());
  }

  public static WeightSettingViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new WeightSettingViewModel_Factory(dataStoreProvider);
  }

  public static WeightSettingViewModel newInstance(DataStore<Preferences> dataStore) {
    return new WeightSettingViewModel(dataStore);
  }
}
