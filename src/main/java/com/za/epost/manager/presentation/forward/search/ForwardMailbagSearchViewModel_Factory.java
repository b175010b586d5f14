/*
 * Builds ForwardMailbagSearchViewModel instances from a saved state handle and a mailbag list use
 * case, each held as a Provider. Each get call asks both providers for a value and passes them on.
 * The static create and newInstance methods build the factory, or the view model, directly.
 */
package com.za.epost.manager.presentation.forward.search;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.ForwardMailbagListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardMailbagSearchViewModel_Factory implements Factory<ForwardMailbagSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ForwardMailbagListUseCase> fowrardMailbagListUseCaseProvider;

  public ForwardMailbagSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ForwardMailbagListUseCase> fowrardMailbagListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fowrardMailbagListUseCaseProvider = fowrardMailbagListUseCaseProvider;
  }

  @Override
  public ForwardMailbagSearchViewModel get() {
    // The saved state handle comes first and the use case second, matching this constructor. This
    // is the reverse of the detail view model's factory, so keep the order when editing either
    // one.
    return newInstance(savedStateHandleProvider.get(), fowrardMailbagListUseCaseProvider.get());
  }

  public static ForwardMailbagSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ForwardMailbagListUseCase> fowrardMailbagListUseCaseProvider) {
    return new ForwardMailbagSearchViewModel_Factory(savedStateHandleProvider, fowrardMailbagListUseCaseProvider);
  }

  public static ForwardMailbagSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      ForwardMailbagListUseCase fowrardMailbagListUseCase) {
    return new ForwardMailbagSearchViewModel(savedStateHandle, fowrardMailbagListUseCase);
  }
}
