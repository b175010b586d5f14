/*
 * Builds DeliverySearchViewModel for Dagger from a SavedStateHandle and a search-result use case.
 * The providers are stored at construction. Each get call resolves them, saved state first and
 * then the use case, and passes both to newInstance. Each view model therefore receives whatever
 * handle the saved-state provider yields at the moment it is created.
 */
package com.za.epost.manager.presentation.label_delivery;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SearchResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliverySearchViewModel_Factory implements Factory<DeliverySearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchResultUseCase> searchResultUseCaseProvider;

  public DeliverySearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
  }

  @Override
  public DeliverySearchViewModel get() {
    // Both providers are consulted on every call, so nothing is cached between view models.
    return newInstance(savedStateHandleProvider.get(), searchResultUseCaseProvider.get());
  }

  public static DeliverySearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    return new DeliverySearchViewModel_Factory(savedStateHandleProvider, searchResultUseCaseProvider);
  }

  /**
   * Builds the view model directly when the caller already holds a handle and a use case.
   */
  public static DeliverySearchViewModel newInstance(SavedStateHandle savedStateHandle,
      SearchResultUseCase searchResultUseCase) {
    return new DeliverySearchViewModel(savedStateHandle, searchResultUseCase);
  }
}
