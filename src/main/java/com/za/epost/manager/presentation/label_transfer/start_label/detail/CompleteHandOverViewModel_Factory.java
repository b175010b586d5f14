/*
 * Builds CompleteHandOverViewModel instances from two providers, one for the SavedStateHandle and
 * one for MakeHandoverUseCase. The factory keeps the providers as given and reads them only when
 * get() runs. On each call it resolves both providers and passes the results, state handle first,
 * to newInstance, which is the only place here that calls the view model's constructor.
 */
package com.za.epost.manager.presentation.label_transfer.start_label.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.MakeHandoverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteHandOverViewModel_Factory implements Factory<CompleteHandOverViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MakeHandoverUseCase> makeHandoverUseCaseProvider;

  public CompleteHandOverViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MakeHandoverUseCase> makeHandoverUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.makeHandoverUseCaseProvider = makeHandoverUseCaseProvider;
  }

  @Override
  public CompleteHandOverViewModel get() {
    // Every call asks both providers again, so two get() calls build two distinct view models.
    // Whether those view models share a use case object depends on how that provider is scoped.
    return newInstance(savedStateHandleProvider.get(), makeHandoverUseCaseProvider.get());
  }

  public static CompleteHandOverViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MakeHandoverUseCase> makeHandoverUseCaseProvider) {
    return new CompleteHandOverViewModel_Factory(savedStateHandleProvider, makeHandoverUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, without touching any
   * provider. The argument order must match the view model's constructor.
   */
  public static CompleteHandOverViewModel newInstance(SavedStateHandle savedStateHandle,
      MakeHandoverUseCase makeHandoverUseCase) {
    return new CompleteHandOverViewModel(savedStateHandle, makeHandoverUseCase);
  }
}
