/*
 * Builds SearchDetailViewModel objects for Dagger from two providers, one for each constructor
 * argument. The get method reads the SavedStateHandle and SearchResultUseCase providers and passes
 * the values to newInstance, which calls the constructor directly.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.sections;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SearchResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDetailViewModel_Factory implements Factory<SearchDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SearchResultUseCase> searchResultUseCaseProvider;

  public SearchDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
  }

  @Override
  public SearchDetailViewModel get() {
    // Both providers are read on every call, so each view model receives whatever the providers
    // return at that moment. The SavedStateHandle comes first, matching the constructor.
    return newInstance(savedStateHandleProvider.get(), searchResultUseCaseProvider.get());
  }

  public static SearchDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new SearchDetailViewModel_Factory(savedStateHandleProvider, searchResultUseCaseProvider);
  }

  public static SearchDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      SearchResultUseCase searchResultUseCase) {
    return new SearchDetailViewModel(savedStateHandle, searchResultUseCase);
  }
}
