/*
 * Builds the complete-label view model from a domestic label list use case and an international
 * one. The constructor, or create, keeps the two providers. Each get() call takes one value from
 * each provider and passes them to newInstance, which calls the view model constructor.
 */
package com.za.epost.manager.presentation.label_accept.complete_label;

import com.za.epost.manager.domain.use_case.InternationalLabelListUseCase;
import com.za.epost.manager.domain.use_case.LabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Accept_CompleteLabelViewModel_Factory implements Factory<Accept_CompleteLabelViewModel> {
  private final Provider<LabelListUseCase> labelListUseCaseProvider;

  private final Provider<InternationalLabelListUseCase> internationalUseCaseProvider;

  public Accept_CompleteLabelViewModel_Factory(
      Provider<LabelListUseCase> labelListUseCaseProvider,
      Provider<InternationalLabelListUseCase> internationalUseCaseProvider) {
    this.labelListUseCaseProvider = labelListUseCaseProvider;
    this.internationalUseCaseProvider = internationalUseCaseProvider;
  }

  @Override
  public Accept_CompleteLabelViewModel get() {
    // Resolves both providers again on every call and returns a new view model. The argument order
    // follows the view model constructor, with the domestic list use case first.
    return newInstance(labelListUseCaseProvider.get(), internationalUseCaseProvider.get());
  }

  public static Accept_CompleteLabelViewModel_Factory create(
      Provider<LabelListUseCase> labelListUseCaseProvider,
      Provider<InternationalLabelListUseCase> internationalUseCaseProvider) {
    return new Accept_CompleteLabelViewModel_Factory(labelListUseCaseProvider, internationalUseCaseProvider);
  }

  /**
   * Direct path for callers that already hold both use cases, so the providers are bypassed.
   */
  public static Accept_CompleteLabelViewModel newInstance(LabelListUseCase labelListUseCase,
      InternationalLabelListUseCase internationalUseCase) {
    return new Accept_CompleteLabelViewModel(labelListUseCase, internationalUseCase);
  }
}
