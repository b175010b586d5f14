/*
 * Builds Handover_CompleteDetailViewModel for Dagger from a HandoverStartDetailUseCase and a
 * SavedStateHandle. Both providers are held from construction, and every get call asks each of
 * them for a value and passes the pair to newInstance, so no view model is cached here. The static
 * create and newInstance methods let callers build the factory or a view model directly.
 */
package com.za.epost.manager.presentation.label_handover.complete_label.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.HandoverStartDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_CompleteDetailViewModel_Factory implements Factory<Handover_CompleteDetailViewModel> {
  private final Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public Handover_CompleteDetailViewModel_Factory(
      Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.handoverStartDetailUseCaseProvider = handoverStartDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Handover_CompleteDetailViewModel get() {
    // Each call yields a new view model; the use case is read before the saved state, which
    // matches the constructor's parameter order.
    return newInstance(handoverStartDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static Handover_CompleteDetailViewModel_Factory create(
      Provider<HandoverStartDetailUseCase> handoverStartDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Handover_CompleteDetailViewModel_Factory(handoverStartDetailUseCaseProvider, savedStateHandleProvider);
  }

  public static Handover_CompleteDetailViewModel newInstance(
      HandoverStartDetailUseCase handoverStartDetailUseCase, SavedStateHandle savedStateHandle) {
    return new Handover_CompleteDetailViewModel(handoverStartDetailUseCase, savedStateHandle);
  }
}
