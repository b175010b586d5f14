/*
 * Builds DetailCodPendingViewModel instances for Dagger from a SavedStateHandle and a CodUseCase.
 * get resolves the handle provider and then the use-case provider, and hands both to newInstance
 * in the constructor's order. create only stores the providers, and newInstance builds from values
 * the caller already holds.
 */
package com.za.epost.manager.presentation.cod.pending_cod;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.CodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailCodPendingViewModel_Factory implements Factory<DetailCodPendingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CodUseCase> codUseCaseProvider;

  public DetailCodPendingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CodUseCase> codUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.codUseCaseProvider = codUseCaseProvider;
  }

  @Override
  public DetailCodPendingViewModel get() {
    // Each call queries both providers again, so the handle and use case come from their bindings
    // every time; the arguments must stay in the constructor's order, handle then use case.
    return newInstance(savedStateHandleProvider.get(), codUseCaseProvider.get());
  }

  public static DetailCodPendingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CodUseCase> codUseCaseProvider) {
    return new DetailCodPendingViewModel_Factory(savedStateHandleProvider, codUseCaseProvider);
  }

  public static DetailCodPendingViewModel newInstance(SavedStateHandle savedStateHandle,
      CodUseCase codUseCase) {
    return new DetailCodPendingViewModel(savedStateHandle, codUseCase);
  }
}
