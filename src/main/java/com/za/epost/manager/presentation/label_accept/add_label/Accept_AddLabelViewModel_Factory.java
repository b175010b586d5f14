/*
 * Builds Accept_AddLabelViewModel instances from three dependencies: a preferences DataStore, a
 * use case for the entry fee, and a use case for creating the label entry. Each one is held as a
 * Provider, and on each get call the factory reads all three in order and passes them to the view
 * model constructor. The static create method builds the factory from the providers, and the
 * static newInstance method builds a view model from values already in hand.
 */
package com.za.epost.manager.presentation.label_accept.add_label;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.CalculateEntryFeeUseCase;
import com.za.epost.manager.domain.use_case.CreateLabelEntryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Accept_AddLabelViewModel_Factory implements Factory<Accept_AddLabelViewModel> {
  /**
   * Typed as a DataStore of Preferences, so only a binding of that exact generic type satisfies
   * this provider.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CalculateEntryFeeUseCase> calculateEntryFeeUseCaseProvider;

  private final Provider<CreateLabelEntryUseCase> createLabelEntryUseCaseProvider;

  public Accept_AddLabelViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CalculateEntryFeeUseCase> calculateEntryFeeUseCaseProvider,
      Provider<CreateLabelEntryUseCase> createLabelEntryUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.calculateEntryFeeUseCaseProvider = calculateEntryFeeUseCaseProvider;
    this.createLabelEntryUseCaseProvider = createLabelEntryUseCaseProvider;
  }

  @Override
  public Accept_AddLabelViewModel get() {
    // The providers are read left to right in constructor order: data store, fee use case, then
    // entry use case. Each call fetches fresh values, so any sharing comes from the providers'
    // scoping.
    return newInstance(dataStoreProvider.get(), calculateEntryFeeUseCaseProvider.get(), createLabelEntryUseCaseProvider.get());
  }

  public static Accept_AddLabelViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CalculateEntryFeeUseCase> calculateEntryFeeUseCaseProvider,
      Provider<CreateLabelEntryUseCase> createLabelEntryUseCaseProvider) {
    return new Accept_AddLabelViewModel_Factory(dataStoreProvider, calculateEntryFeeUseCaseProvider, createLabelEntryUseCaseProvider);
  }

  /**
   * This can be called without a factory, for example when all three dependencies are already
   * built.
   */
  public static Accept_AddLabelViewModel newInstance(DataStore<Preferences> dataStore,
      CalculateEntryFeeUseCase calculateEntryFeeUseCase,
      CreateLabelEntryUseCase createLabelEntryUseCase) {
    return new Accept_AddLabelViewModel(dataStore, calculateEntryFeeUseCase, createLabelEntryUseCase);
  }
}
