/*
 * Builds Transfer_StartLabelViewModel from a single TransferListByStatusUseCase provider. get()
 * resolves the provider when called and passes the result to newInstance. Unlike the detail
 * screens' view models, this view model takes no SavedStateHandle.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.list;

import com.za.epost.manager.domain.use_case.TransferListByStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Transfer_StartLabelViewModel_Factory implements Factory<Transfer_StartLabelViewModel> {
  private final Provider<TransferListByStatusUseCase> transferListByStatusUseCaseProvider;

  public Transfer_StartLabelViewModel_Factory(
      Provider<TransferListByStatusUseCase> transferListByStatusUseCaseProvider) {
    this.transferListByStatusUseCaseProvider = transferListByStatusUseCaseProvider;
  }

  @Override
  public Transfer_StartLabelViewModel get() {
    // The provider is asked again on every call, so each returned view model is new, while the use
    // case may be shared depending on its scope.
    return newInstance(transferListByStatusUseCaseProvider.get());
  }

  public static Transfer_StartLabelViewModel_Factory create(
      Provider<TransferListByStatusUseCase> transferListByStatusUseCaseProvider) {
    return new Transfer_StartLabelViewModel_Factory(transferListByStatusUseCaseProvider);
  }

  /**
   * The single construction point, also usable with a use case built by hand.
   */
  public static Transfer_StartLabelViewModel newInstance(
      TransferListByStatusUseCase transferListByStatusUseCase) {
    return new Transfer_StartLabelViewModel(transferListByStatusUseCase);
  }
}
