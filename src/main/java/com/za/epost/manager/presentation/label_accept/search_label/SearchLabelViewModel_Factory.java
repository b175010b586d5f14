/*
 * Builds SearchLabelViewModel objects for Dagger from two providers, one for each constructor
 * argument. The get method reads the SavedStateHandle and SearchResultUseCase providers and passes
 * the values to newInstance, which calls the constructor.
 */
package com.za.epost.manager.presentation.label_accept.search_label;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SearchResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLabelViewModel_Factory implements Factory<SearchLabelViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchResultUseCase> searchResultUseCaseProvider;

  public SearchLabelViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
  }

  @Override
  public SearchLabelViewModel get() {
    // Both providers are read on every call, so each view model gets whatever they return at that
    // moment. The SavedStateHandle comes first, as in the constructor.
    return newInstance(savedStateHandleProvider.get(), searchResultUseCaseProvider.get());
  }

  public static SearchLabelViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    // Only stores the providers. No dependency is resolved until get.
    return new SearchLabelViewModel_Factory(savedStateHandleProvider, searchResultUseCaseProvider);
  }

  public static SearchLabelViewModel newInstance(SavedStateHandle savedStateHandle,
      SearchResultUseCase searchResultUseCase) {
    return new SearchLabelViewModel(savedStateHandle, searchResultUseCase);
  }
}
