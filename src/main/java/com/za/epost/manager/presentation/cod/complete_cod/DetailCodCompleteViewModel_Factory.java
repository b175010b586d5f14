/*
 * Builds DetailCodCompleteViewModel instances for Dagger from a SavedStateHandle and a CodUseCase.
 * get resolves both providers, handle first, then passes them to newInstance in the constructor's
 * order. create stores the two providers without resolving them, and newInstance builds straight
 * from values the caller already holds.
 */
package com.za.epost.manager.presentation.cod.complete_cod;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.CodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailCodCompleteViewModel_Factory implements Factory<DetailCodCompleteViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CodUseCase> codUseCaseProvider;

  public DetailCodCompleteViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CodUseCase> codUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.codUseCaseProvider = codUseCaseProvider;
  }

  @Override
  public DetailCodCompleteViewModel get() {
    // Both providers are queried on each call, so every new view model gets whatever handle and
    // use case the bindings supply at that moment; the argument order must match the constructor's
    // (handle, use case).
    return newInstance(savedStateHandleProvider.get(), codUseCaseProvider.get());
  }

  public static DetailCodCompleteViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CodUseCase> codUseCaseProvider) {
    return new DetailCodCompleteViewModel_Factory(savedStateHandleProvider, codUseCaseProvider);
  }

  public static DetailCodCompleteViewModel newInstance(SavedStateHandle savedStateHandle,
      CodUseCase codUseCase) {
    return new DetailCodCompleteViewModel(savedStateHandle, codUseCase);
  }
}
