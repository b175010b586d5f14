/*
 * Builds OnePayViewModel for Dagger from providers of a SavedStateHandle and a OnePayUsecase.
 * create() stores both providers. Each get() fetches one of each and passes them to newInstance,
 * which calls the constructor. Callers that already have both dependencies can use newInstance
 * directly.
 */
package com.za.epost.manager.presentation.payment;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.OnePayUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnePayViewModel_Factory implements Factory<OnePayViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OnePayUsecase> onePayUsecaseProvider;

  public OnePayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OnePayUsecase> onePayUsecaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.onePayUsecaseProvider = onePayUsecaseProvider;
  }

  @Override
  public OnePayViewModel get() {
    // Each call creates a new view model with newly requested dependencies. Saved state is fetched
    // first, matching the constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), onePayUsecaseProvider.get());
  }

  public static OnePayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OnePayUsecase> onePayUsecaseProvider) {
    return new OnePayViewModel_Factory(savedStateHandleProvider, onePayUsecaseProvider);
  }

  public static OnePayViewModel newInstance(SavedStateHandle savedStateHandle,
      OnePayUsecase onePayUsecase) {
    return new OnePayViewModel(savedStateHandle, onePayUsecase);
  }
}
