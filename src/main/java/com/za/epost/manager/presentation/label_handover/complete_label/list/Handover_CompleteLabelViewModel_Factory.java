/*
 * Builds Handover_CompleteLabelViewModel for Dagger from one HandoverListByStatusUseCase provider
 * kept since construction. Each get call reads the provider once and hands the value to
 * newInstance, so a new view model comes back every time. create and newInstance let callers make
 * the factory or a view model without going through get.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.list;

import com.za.epost.manager.domain.use_case.HandoverListByStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_CompleteLabelViewModel_Factory implements Factory<Handover_CompleteLabelViewModel> {
  private final Provider<HandoverListByStatusUseCase> handoverListByStatusUseCaseProvider;

  public Handover_CompleteLabelViewModel_Factory(
      Provider<HandoverListByStatusUseCase> handoverListByStatusUseCaseProvider) {
    this.handoverListByStatusUseCaseProvider = handoverListByStatusUseCaseProvider;
  }

  @Override
  public Handover_CompleteLabelViewModel get() {
    // Whether view models share a use case depends on that provider's scope, not on this factory.
    return newInstance(handoverListByStatusUseCaseProvider.get());
  }

  public static Handover_CompleteLabelViewModel_Factory create(
      Provider<HandoverListByStatusUseCase> handoverListByStatusUseCaseProvider) {
    return new Handover_CompleteLabelViewModel_Factory(handoverListByStatusUseCaseProvider);
  }

  public static Handover_CompleteLabelViewModel newInstance(
      HandoverListByStatusUseCase handoverListByStatusUseCase) {
    return new Handover_CompleteLabelViewModel(handoverListByStatusUseCase);
  }
}
