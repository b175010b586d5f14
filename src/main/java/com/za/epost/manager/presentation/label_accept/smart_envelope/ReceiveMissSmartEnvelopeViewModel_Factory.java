/*
 * Builds ReceiveMissSmartEnvelopeViewModel for Dagger from a smart-envelope creation use case and
 * a preferences DataStore. The constructor or create keeps the two providers. Each get resolves
 * both and hands them to newInstance, which calls the view model constructor with the use case
 * first and the DataStore second. Unlike the create-envelope factory, it takes no branch-list use
 * case.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.CreateSmartEnvelopeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveMissSmartEnvelopeViewModel_Factory implements Factory<ReceiveMissSmartEnvelopeViewModel> {
  private final Provider<CreateSmartEnvelopeUseCase> createSmartEnvelopeUseCaseProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public ReceiveMissSmartEnvelopeViewModel_Factory(
      Provider<CreateSmartEnvelopeUseCase> createSmartEnvelopeUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.createSmartEnvelopeUseCaseProvider = createSmartEnvelopeUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ReceiveMissSmartEnvelopeViewModel get() {
    // The use case provider is queried before the DataStore provider. Whether the objects are
    // fresh or shared depends on each provider's binding.
    return newInstance(createSmartEnvelopeUseCaseProvider.get(), dataStoreProvider.get());
  }

  public static ReceiveMissSmartEnvelopeViewModel_Factory create(
      Provider<CreateSmartEnvelopeUseCase> createSmartEnvelopeUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new ReceiveMissSmartEnvelopeViewModel_Factory(createSmartEnvelopeUseCaseProvider, dataStoreProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies, bypassing the providers.
   */
  public static ReceiveMissSmartEnvelopeViewModel newInstance(
      CreateSmartEnvelopeUseCase createSmartEnvelopeUseCase, DataStore<Preferences> dataStore) {
    return new ReceiveMissSmartEnvelopeViewModel(createSmartEnvelopeUseCase, dataStore);
  }
}
