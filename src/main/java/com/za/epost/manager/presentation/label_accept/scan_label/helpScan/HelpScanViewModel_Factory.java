/*
 * Builds HelpScanViewModel objects for Dagger from two providers, one for each constructor
 * argument. The get method reads both providers and passes the values to newInstance, which calls
 * the constructor. Here the use case comes before the SavedStateHandle.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SearchResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpScanViewModel_Factory implements Factory<HelpScanViewModel> {
  private final Provider<SearchResultUseCase> searchResultUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public HelpScanViewModel_Factory(Provider<SearchResultUseCase> searchResultUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public HelpScanViewModel get() {
    // Both providers are read on each call, so every view model gets whatever the providers return
    // at that moment. Argument order follows the constructor, use case first.
    return newInstance(searchResultUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static HelpScanViewModel_Factory create(
      Provider<SearchResultUseCase> searchResultUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Only wraps the providers. No dependency is resolved until get.
    return new HelpScanViewModel_Factory(searchResultUseCaseProvider, savedStateHandleProvider);
  }

  public static HelpScanViewModel newInstance(SearchResultUseCase searchResultUseCase,
      SavedStateHandle savedStateHandle) {
    return new HelpScanViewModel(searchResultUseCase, savedStateHandle);
  }
}
