/*
 * Builds Handover_StartConfirmViewModel for Dagger from two providers. get resolves a
 * MakeHandoverUseCase and a SavedStateHandle on every call and hands them to newInstance, which
 * forwards them to the view model constructor.
 */
package com.za.epost.manager.presentation.label_handover.start_label.comfirm;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.MakeHandoverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_StartConfirmViewModel_Factory implements Factory<Handover_StartConfirmViewModel> {
  private final Provider<MakeHandoverUseCase> makeHandoverUseCaseProvider;

  /**
   * Kept beside the use case provider and resolved only in get, so each view model receives the
   * handle this provider yields at creation time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public Handover_StartConfirmViewModel_Factory(
      Provider<MakeHandoverUseCase> makeHandoverUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.makeHandoverUseCaseProvider = makeHandoverUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Handover_StartConfirmViewModel get() {
    // The argument order follows newInstance and the constructor: use case first, saved state
    // second. The two types differ, so swapping them fails to compile rather than miswiring.
    return newInstance(makeHandoverUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static Handover_StartConfirmViewModel_Factory create(
      Provider<MakeHandoverUseCase> makeHandoverUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Handover_StartConfirmViewModel_Factory(makeHandoverUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Static path for building the view model directly from already resolved dependencies, bypassing
   * the providers.
   */
  public static Handover_StartConfirmViewModel newInstance(MakeHandoverUseCase makeHandoverUseCase,
      SavedStateHandle savedStateHandle) {
    return new Handover_StartConfirmViewModel(makeHandoverUseCase, savedStateHandle);
  }
}
