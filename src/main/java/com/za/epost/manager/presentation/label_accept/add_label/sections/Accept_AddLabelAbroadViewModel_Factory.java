/*
 * Supplies the add-label-abroad view model to the dependency graph. The constructor, or create,
 * keeps four providers. Each get() call takes one value from each provider and hands them to
 * newInstance, which calls the view model constructor. newInstance can also be called directly
 * when the four dependencies are already at hand. The factory holds no other state, so one factory
 * can serve any number of get() calls.
 */
package com.za.epost.manager.presentation.label_accept.add_label.sections;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.CalculateInternationalLabelUseCase;
import com.za.epost.manager.domain.use_case.CountryListUseCase;
import com.za.epost.manager.domain.use_case.CreateLabelEntryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Accept_AddLabelAbroadViewModel_Factory implements Factory<Accept_AddLabelAbroadViewModel> {
  /**
   * Provider for the preferences DataStore that becomes the view model's first constructor
   * argument. All four provider fields are final and are read only in get().
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CountryListUseCase> countryListUseCaseProvider;

  private final Provider<CalculateInternationalLabelUseCase> calculateFeeUseCaseProvider;

  private final Provider<CreateLabelEntryUseCase> useCaseProvider;

  public Accept_AddLabelAbroadViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CountryListUseCase> countryListUseCaseProvider,
      Provider<CalculateInternationalLabelUseCase> calculateFeeUseCaseProvider,
      Provider<CreateLabelEntryUseCase> useCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.countryListUseCaseProvider = countryListUseCaseProvider;
    this.calculateFeeUseCaseProvider = calculateFeeUseCaseProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public Accept_AddLabelAbroadViewModel get() {
    // Resolves the providers in the constructor's parameter order and builds a new view model on
    // every call. Whether two view models share a dependency is decided by the providers, not by
    // this class.
    return newInstance(dataStoreProvider.get(), countryListUseCaseProvider.get(), calculateFeeUseCaseProvider.get(), useCaseProvider.get());
  }

  public static Accept_AddLabelAbroadViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CountryListUseCase> countryListUseCaseProvider,
      Provider<CalculateInternationalLabelUseCase> calculateFeeUseCaseProvider,
      Provider<CreateLabelEntryUseCase> useCaseProvider) {
    // Returns a new factory on every call, unlike the key module's factory, which reuses a single
    // instance.
    return new Accept_AddLabelAbroadViewModel_Factory(dataStoreProvider, countryListUseCaseProvider, calculateFeeUseCaseProvider, useCaseProvider);
  }

  /**
   * Direct path for callers that already hold resolved dependencies; the parameter order matches
   * the view model constructor.
   */
  public static Accept_AddLabelAbroadViewModel newInstance(DataStore<Preferences> dataStore,
      CountryListUseCase countryListUseCase,
      CalculateInternationalLabelUseCase calculateFeeUseCase,
      CreateLabelEntryUseCase useCase) {
    return new Accept_AddLabelAbroadViewModel(dataStore, countryListUseCase, calculateFeeUseCase, useCase);
  }
}
