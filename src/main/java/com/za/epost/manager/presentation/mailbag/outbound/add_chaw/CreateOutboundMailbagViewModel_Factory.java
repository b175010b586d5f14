/*
 * Builds CreateOutboundMailbagViewModel from four providers: a Preferences DataStore, a
 * SavedStateHandle, BranchListUseCase and CreateOutboundMailbagUseCase. get asks each provider
 * once and hands the four values to newInstance, which passes them straight to the constructor.
 * create is a static alternative to the public constructor with the same parameter order.
 */
package com.za.epost.manager.presentation.mailbag.outbound.add_chaw;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.BranchListUseCase;
import com.za.epost.manager.domain.use_case.CreateOutboundMailbagUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOutboundMailbagViewModel_Factory implements Factory<CreateOutboundMailbagViewModel> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * The handle is fetched from this provider on every get, so each view model receives whatever
   * handle the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BranchListUseCase> branchListUseCaseProvider;

  private final Provider<CreateOutboundMailbagUseCase> createOutboundMailbagUseCaseProvider;

  public CreateOutboundMailbagViewModel_Factory(Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<CreateOutboundMailbagUseCase> createOutboundMailbagUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.branchListUseCaseProvider = branchListUseCaseProvider;
    this.createOutboundMailbagUseCaseProvider = createOutboundMailbagUseCaseProvider;
  }

  @Override
  public CreateOutboundMailbagViewModel get() {
    // Providers are called left to right on every call. If any of them throws, no view model is
    // built and later providers are not asked.
    return newInstance(dataStoreProvider.get(), savedStateHandleProvider.get(), branchListUseCaseProvider.get(), createOutboundMailbagUseCaseProvider.get());
  }

  public static CreateOutboundMailbagViewModel_Factory create(
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<CreateOutboundMailbagUseCase> createOutboundMailbagUseCaseProvider) {
    return new CreateOutboundMailbagViewModel_Factory(dataStoreProvider, savedStateHandleProvider, branchListUseCaseProvider, createOutboundMailbagUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding real instances can build the
   * view model without any providers.
   */
  public static CreateOutboundMailbagViewModel newInstance(DataStore<Preferences> dataStore,
      SavedStateHandle savedStateHandle, BranchListUseCase branchListUseCase,
      CreateOutboundMailbagUseCase createOutboundMailbagUseCase) {
    // Argument order follows the constructor: data store, saved state, branch list use case, then
    // creation use case.
    return new CreateOutboundMailbagViewModel(dataStore, savedStateHandle, branchListUseCase, createOutboundMailbagUseCase);
  }
}
