/*
 * Builds ForwardMailbagDetailViewModel instances for the dependency graph. The factory keeps one
 * Provider for each constructor argument, and each get call asks both providers for a value and
 * passes them to the constructor. The static create method builds the factory, and the static
 * newInstance method builds a view model directly from values already in hand.
 */
package com.za.epost.manager.presentation.forward.mailbag;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.ForwardMailbagListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardMailbagDetailViewModel_Factory implements Factory<ForwardMailbagDetailViewModel> {
  private final Provider<ForwardMailbagListUseCase> forwardMailbagListUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ForwardMailbagDetailViewModel_Factory(
      Provider<ForwardMailbagListUseCase> forwardMailbagListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.forwardMailbagListUseCaseProvider = forwardMailbagListUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForwardMailbagDetailViewModel get() {
    // The arguments go in constructor order, use case first and saved state handle second. Each
    // call goes back to both providers, so whether instances are shared depends on how those
    // providers are scoped, not on this factory.
    return newInstance(forwardMailbagListUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ForwardMailbagDetailViewModel_Factory create(
      Provider<ForwardMailbagListUseCase> forwardMailbagListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForwardMailbagDetailViewModel_Factory(forwardMailbagListUseCaseProvider, savedStateHandleProvider);
  }

  public static ForwardMailbagDetailViewModel newInstance(
      ForwardMailbagListUseCase forwardMailbagListUseCase, SavedStateHandle savedStateHandle) {
    return new ForwardMailbagDetailViewModel(forwardMailbagListUseCase, savedStateHandle);
  }
}
