/*
 * Builds Handover_StartDetailViewModel for Dagger from a HandoverStartDetailUseCase provider and a
 * SavedStateHandle provider. Both are resolved on every get call and passed through newInstance to
 * the view model constructor in that order.
 */
package com.za.epost.manager.presentation.label_handover.start_label.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.HandoverStartDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_StartDetailViewModel_Factory implements Factory<Handover_StartDetailViewModel> {
  private final Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider;

  /**
   * Held as a provider, not a handle, so the handle is fetched when a view model is created rather
   * than when this factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public Handover_StartDetailViewModel_Factory(
      Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.handoverStartDetailUseCaseProvider = handoverStartDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Handover_StartDetailViewModel get() {
    // Each call resolves both providers afresh, and the use case is resolved before the saved
    // state handle. The resulting order must match newInstance and the constructor signature.
    return newInstance(handoverStartDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static Handover_StartDetailViewModel_Factory create(
      Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Handover_StartDetailViewModel_Factory(handoverStartDetailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static path for building the view model from a use case and handle that have already been
   * resolved, without a factory instance.
   */
  public static Handover_StartDetailViewModel newInstance(
      HandoverStartDetailUseCase handoverStartDetailUseCase, SavedStateHandle savedStateHandle) {
    return new Handover_StartDetailViewModel(handoverStartDetailUseCase, savedStateHandle);
  }
}
