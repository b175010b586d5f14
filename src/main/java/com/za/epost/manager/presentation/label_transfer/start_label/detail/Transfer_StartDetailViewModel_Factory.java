/*
 * Builds Transfer_StartDetailViewModel from three providers: HandoverStartDetailUseCase,
 * AddTransferLabelUseCase and SavedStateHandle. The providers are stored at construction and read
 * only in get(), which resolves all three and hands them to newInstance. newInstance is the single
 * place that calls the constructor, so its argument order must match the view model's constructor.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.AddTransferLabelUseCase;
import com.za.epost.manager.domain.use_case.HandoverStartDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Transfer_StartDetailViewModel_Factory implements Factory<Transfer_StartDetailViewModel> {
  private final Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider;

  private final Provider<AddTransferLabelUseCase> addTransferLabelUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public Transfer_StartDetailViewModel_Factory(
      Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider,
      Provider<AddTransferLabelUseCase> addTransferLabelUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.handoverStartDetailUseCaseProvider = handoverStartDetailUseCaseProvider;
    this.addTransferLabelUseCaseProvider = addTransferLabelUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Transfer_StartDetailViewModel get() {
    // Each call pulls a fresh value from every provider, so repeated get() calls produce separate
    // view models. Whether they share use case objects depends on how those providers are scoped.
    return newInstance(handoverStartDetailUseCaseProvider.get(), addTransferLabelUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the providers for the graph and resolves none of them; resolution waits until get().
   */
  public static Transfer_StartDetailViewModel_Factory create(
      Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider,
      Provider<AddTransferLabelUseCase> addTransferLabelUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Transfer_StartDetailViewModel_Factory(handoverStartDetailUseCaseProvider, addTransferLabelUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The order here is handover use case, add-label use case, then state handle.
   * CompleteHandOverViewModel takes its state handle first, so the two factories are not
   * interchangeable.
   */
  public static Transfer_StartDetailViewModel newInstance(
      HandoverStartDetailUseCase handoverStartDetailUseCase,
      AddTransferLabelUseCase addTransferLabelUseCase, SavedStateHandle savedStateHandle) {
    return new Transfer_StartDetailViewModel(handoverStartDetailUseCase, addTransferLabelUseCase, savedStateHandle);
  }
}
