/*
 * Builds CodViewModel instances for Dagger. get resolves a CodListUseCase from the held provider
 * and hands it to newInstance. The static create and newInstance let callers either wrap a
 * provider or build directly from a use case they already hold.
 */
package com.za.epost.manager.presentation.cod;

import com.za.epost.manager.domain.use_case.CodListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodViewModel_Factory implements Factory<CodViewModel> {
  private final Provider<CodListUseCase> codListUseCaseProvider;

  public CodViewModel_Factory(Provider<CodListUseCase> codListUseCaseProvider) {
    this.codListUseCaseProvider = codListUseCaseProvider;
  }

  @Override
  public CodViewModel get() {
    // A fresh lookup runs on each call, so the use case's lifetime follows the provider's binding
    // scope.
    return newInstance(codListUseCaseProvider.get());
  }

  public static CodViewModel_Factory create(Provider<CodListUseCase> codListUseCaseProvider) {
    return new CodViewModel_Factory(codListUseCaseProvider);
  }

  public static CodViewModel newInstance(CodListUseCase codListUseCase) {
    return new CodViewModel(codListUseCase);
  }
}
