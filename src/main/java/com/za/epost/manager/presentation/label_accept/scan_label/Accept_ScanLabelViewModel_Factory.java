/*
 * Builds the scan-label view model from a search-result use case. create stores the provider. get
 * resolves that provider and passes the use case to newInstance, which calls the constructor.
 */
package com.za.epost.manager.presentation.label_accept.scan_label;

import com.za.epost.manager.domain.use_case.SearchResultUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Accept_ScanLabelViewModel_Factory implements Factory<Accept_ScanLabelViewModel> {
  private final Provider<SearchResultUseCase> searchResultUseCaseProvider;

  public Accept_ScanLabelViewModel_Factory(
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    this.searchResultUseCaseProvider = searchResultUseCaseProvider;
  }

  /**
   * The provider is asked again on every call and a new view model is returned each time, with no
   * caching at this level.
   */
  @Override
  public Accept_ScanLabelViewModel get() {
    return newInstance(searchResultUseCaseProvider.get());
  }

  public static Accept_ScanLabelViewModel_Factory create(
      Provider<SearchResultUseCase> searchResultUseCaseProvider) {
    return new Accept_ScanLabelViewModel_Factory(searchResultUseCaseProvider);
  }

  public static Accept_ScanLabelViewModel newInstance(SearchResultUseCase searchResultUseCase) {
    return new Accept_ScanLabelViewModel(searchResultUseCase);
  }
}
