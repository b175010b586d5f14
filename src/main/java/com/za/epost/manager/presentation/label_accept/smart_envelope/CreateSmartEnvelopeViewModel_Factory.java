/*
 * Builds CreateSmartEnvelopeViewModel instances for Dagger from three dependencies: a branch-list
 * use case, a smart-envelope creation use case and a preferences DataStore. The constructor or the
 * static create stores the three providers. Each later get call asks every provider anew and hands
 * the results, in constructor order, to newInstance, which does the actual construction.
 */
package com.za.epost.manager.presentation.label_accept.smart_envelope;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.BranchListUseCase;
import com.za.epost.manager.domain.use_case.CreateSmartEnvelopeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateSmartEnvelopeViewModel_Factory implements Factory<CreateSmartEnvelopeViewModel> {
  /**
   * Providers are stored instead of resolved values, so dependencies are looked up only when get
   * builds a view model.
   */
  private final Provider<BranchListUseCase> branchListUseCaseProvider;

  private final Provider<CreateSmartEnvelopeUseCase> createSmartEnvelopeUseCaseProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CreateSmartEnvelopeViewModel_Factory(
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<CreateSmartEnvelopeUseCase> createSmartEnvelopeUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.branchListUseCaseProvider = branchListUseCaseProvider;
    this.createSmartEnvelopeUseCaseProvider = createSmartEnvelopeUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CreateSmartEnvelopeViewModel get() {
    // Providers are queried in parameter order: branch list, envelope use case, then DataStore.
    // Whether each call yields a fresh or shared object is decided by that provider's binding, not
    // here.
    return newInstance(branchListUseCaseProvider.get(), createSmartEnvelopeUseCaseProvider.get(), dataStoreProvider.get());
  }

  public static CreateSmartEnvelopeViewModel_Factory create(
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<CreateSmartEnvelopeUseCase> createSmartEnvelopeUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CreateSmartEnvelopeViewModel_Factory(branchListUseCaseProvider, createSmartEnvelopeUseCaseProvider, dataStoreProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all three dependencies.
   */
  public static CreateSmartEnvelopeViewModel newInstance(BranchListUseCase branchListUseCase,
      CreateSmartEnvelopeUseCase createSmartEnvelopeUseCase,
      DataStore<Preferences> dataStore) {
    return new CreateSmartEnvelopeViewModel(branchListUseCase, createSmartEnvelopeUseCase, dataStore);
  }
}
