/*
 * Builds the pending-label view model from two use-case providers so the dependency graph can
 * supply it on demand. The graph calls create once with both providers. Each get then resolves the
 * providers and passes the results to newInstance, which calls the constructor.
 */
package com.za.epost.manager.presentation.label_accept.pending_label;

import com.za.epost.manager.domain.use_case.InternationalLabelListUseCase;
import com.za.epost.manager.domain.use_case.LabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Accept_PendingLabelViewModel_Factory implements Factory<Accept_PendingLabelViewModel> {
  /**
   * The providers are kept unresolved and asked again on every get, so nothing is cached between
   * calls.
   */
  private final Provider<LabelListUseCase> labelListUseCaseProvider;

  private final Provider<InternationalLabelListUseCase> internationalUseCaseProvider;

  public Accept_PendingLabelViewModel_Factory(Provider<LabelListUseCase> labelListUseCaseProvider,
      Provider<InternationalLabelListUseCase> internationalUseCaseProvider) {
    this.labelListUseCaseProvider = labelListUseCaseProvider;
    this.internationalUseCaseProvider = internationalUseCaseProvider;
  }

  @Override
  public Accept_PendingLabelViewModel get() {
    return newInstance(labelListUseCaseProvider.get(), internationalUseCaseProvider.get());
  }

  public static Accept_PendingLabelViewModel_Factory create(
      Provider<LabelListUseCase> labelListUseCaseProvider,
      Provider<InternationalLabelListUseCase> internationalUseCaseProvider) {
    return new Accept_PendingLabelViewModel_Factory(labelListUseCaseProvider, internationalUseCaseProvider);
  }

  /**
   * Arguments reach the constructor in the same order, list use case first and international use
   * case second.
   */
  public static Accept_PendingLabelViewModel newInstance(LabelListUseCase labelListUseCase,
      InternationalLabelListUseCase internationalUseCase) {
    return new Accept_PendingLabelViewModel(labelListUseCase, internationalUseCase);
  }
}
