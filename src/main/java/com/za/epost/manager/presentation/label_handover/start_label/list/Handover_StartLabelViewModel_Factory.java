/*
 * Builds Handover_StartLabelViewModel instances for Dagger. get obtains a
 * HandoverListByStatusUseCase from the stored provider on every call and passes it to newInstance,
 * which invokes the view model constructor.
 */
package com.za.epost.manager.presentation.label_handover.start_label.list;

import com.za.epost.manager.domain.use_case.HandoverListByStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_StartLabelViewModel_Factory implements Factory<Handover_StartLabelViewModel> {
  private final Provider<HandoverListByStatusUseCase> handoverListByStatusUseCaseProvider;

  public Handover_StartLabelViewModel_Factory(
      Provider<HandoverListByStatusUseCase> handoverListByStatusUseCaseProvider) {
    this.handoverListByStatusUseCaseProvider = handoverListByStatusUseCaseProvider;
  }

  @Override
  public Handover_StartLabelViewModel get() {
    // The provider is resolved here rather than at construction, so the use case is obtained only
    // when a view model is requested.
    return newInstance(handoverListByStatusUseCaseProvider.get());
  }

  public static Handover_StartLabelViewModel_Factory create(
      Provider<HandoverListByStatusUseCase> handoverListByStatusUseCaseProvider) {
    return new Handover_StartLabelViewModel_Factory(handoverListByStatusUseCaseProvider);
  }

  /**
   * Static path for building the view model from an already resolved use case, without going
   * through a factory instance.
   */
  public static Handover_StartLabelViewModel newInstance(
      HandoverListByStatusUseCase handoverListByStatusUseCase) {
    return new Handover_StartLabelViewModel(handoverListByStatusUseCase);
  }
}
