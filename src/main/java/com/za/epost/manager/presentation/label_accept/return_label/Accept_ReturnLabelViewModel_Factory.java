/*
 * Builds the return-label view model from a single list use case. create stores the provider, and
 * get resolves it and hands the result to newInstance, which calls the constructor.
 */
package com.za.epost.manager.presentation.label_accept.return_label;

import com.za.epost.manager.domain.use_case.LabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Accept_ReturnLabelViewModel_Factory implements Factory<Accept_ReturnLabelViewModel> {
  private final Provider<LabelListUseCase> labelListUseCaseProvider;

  public Accept_ReturnLabelViewModel_Factory(
      Provider<LabelListUseCase> labelListUseCaseProvider) {
    this.labelListUseCaseProvider = labelListUseCaseProvider;
  }

  /**
   * Each call resolves the provider again and constructs a new view model, and nothing is kept
   * here between calls.
   */
  @Override
  public Accept_ReturnLabelViewModel get() {
    return newInstance(labelListUseCaseProvider.get());
  }

  public static Accept_ReturnLabelViewModel_Factory create(
      Provider<LabelListUseCase> labelListUseCaseProvider) {
    return new Accept_ReturnLabelViewModel_Factory(labelListUseCaseProvider);
  }

  public static Accept_ReturnLabelViewModel newInstance(LabelListUseCase labelListUseCase) {
    return new Accept_ReturnLabelViewModel(labelListUseCase);
  }
}
