/*
 * Builds HelpScanDetailViewModel objects for Dagger from two providers, one for each constructor
 * argument. The get method reads both providers and passes the values to newInstance, which calls
 * the constructor directly.
 */
package com.za.epost.manager.presentation.label_accept.scan_label.helpScan;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.HelpScanUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpScanDetailViewModel_Factory implements Factory<HelpScanDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HelpScanUseCase> helpScanUseCaseProvider;

  public HelpScanDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HelpScanUseCase> helpScanUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.helpScanUseCaseProvider = helpScanUseCaseProvider;
  }

  @Override
  public HelpScanDetailViewModel get() {
    // Both providers are read on every call, so each view model gets whatever those providers
    // return at that moment. The SavedStateHandle comes first to match the constructor's parameter
    // order.
    return newInstance(savedStateHandleProvider.get(), helpScanUseCaseProvider.get());
  }

  public static HelpScanDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HelpScanUseCase> helpScanUseCaseProvider) {
    // Only stores the providers. Nothing is resolved until get is called.
    return new HelpScanDetailViewModel_Factory(savedStateHandleProvider, helpScanUseCaseProvider);
  }

  public static HelpScanDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      HelpScanUseCase helpScanUseCase) {
    return new HelpScanDetailViewModel(savedStateHandle, helpScanUseCase);
  }
}
