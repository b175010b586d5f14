/*
 * Builds ChoosePostOfficeViewModel objects for Dagger from two providers: the preferences
 * DataStore and a ChoosePostOfficeUseCase. Each get() call takes one value from each provider and
 * passes them, store first, to newInstance, which calls the view model constructor. create() wraps
 * the public constructor.
 */
package com.za.epost.manager.presentation.app_start.sections.choose_postoffice;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.ChoosePostOfficeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePostOfficeViewModel_Factory implements Factory<ChoosePostOfficeViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<ChoosePostOfficeUseCase> choosePostOfficeUseCaseProvider;

  public ChoosePostOfficeViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ChoosePostOfficeUseCase> choosePostOfficeUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.choosePostOfficeUseCaseProvider = choosePostOfficeUseCaseProvider;
  }

  @Override
  public ChoosePostOfficeViewModel get() {
    // Both providers are read on every call and nothing is kept in the factory, so each new view
    // model gets whatever the providers return at that time.
    return newInstance(dataStoreProvider.get(), choosePostOfficeUseCaseProvider.get());
  }

  public static ChoosePostOfficeViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<ChoosePostOfficeUseCase> choosePostOfficeUseCaseProvider) {
    return new ChoosePostOfficeViewModel_Factory(dataStoreProvider, choosePostOfficeUseCaseProvider);
  }

  /**
   * Accepts ready values, so the view model can also be built outside Dagger if the caller has
   * both dependencies.
   */
  public static ChoosePostOfficeViewModel newInstance(DataStore<Preferences> dataStore,
      ChoosePostOfficeUseCase choosePostOfficeUseCase) {
    return new ChoosePostOfficeViewModel(dataStore, choosePostOfficeUseCase);
  }
}
