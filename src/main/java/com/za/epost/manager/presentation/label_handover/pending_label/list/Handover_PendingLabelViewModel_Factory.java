/*
 * Builds Handover_PendingLabelViewModel instances for Dagger. get pulls a
 * HandoverPendingListUseCase from the stored provider on every call and passes it to newInstance,
 * which calls the view model constructor.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.list;

import com.za.epost.manager.domain.use_case.HandoverPendingListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_PendingLabelViewModel_Factory implements Factory<Handover_PendingLabelViewModel> {
  private final Provider<HandoverPendingListUseCase> handoverPendingListUseCaseProvider;

  public Handover_PendingLabelViewModel_Factory(
      Provider<HandoverPendingListUseCase> handoverPendingListUseCaseProvider) {
    this.handoverPendingListUseCaseProvider = handoverPendingListUseCaseProvider;
  }

  @Override
  public Handover_PendingLabelViewModel get() {
    // The provider is resolved here rather than in the constructor, so the use case is only
    // obtained when a view model is actually requested.
    return newInstance(handoverPendingListUseCaseProvider.get());
  }

  public static Handover_PendingLabelViewModel_Factory create(
      Provider<HandoverPendingListUseCase> handoverPendingListUseCaseProvider) {
    return new Handover_PendingLabelViewModel_Factory(handoverPendingListUseCaseProvider);
  }

  /**
   * Static path for building the view model from a use case that has already been resolved, with
   * no factory instance involved.
   */
  public static Handover_PendingLabelViewModel newInstance(
      HandoverPendingListUseCase handoverPendingListUseCase) {
    return new Handover_PendingLabelViewModel(handoverPendingListUseCase);
  }
}
