/*
 * Builds ForwardMailbagViewModel instances. Its one dependency is a mailbag list use case, which
 * the factory holds as a Provider and reads on every get call. The static create and newInstance
 * methods build the factory, or the view model, directly.
 */
package com.za.epost.manager.presentation.forward.mailbag;

import com.za.epost.manager.domain.use_case.ForwardMailbagListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardMailbagViewModel_Factory implements Factory<ForwardMailbagViewModel> {
  private final Provider<ForwardMailbagListUseCase> forwardMailbagListUseCaseProvider;

  public ForwardMailbagViewModel_Factory(
      Provider<ForwardMailbagListUseCase> forwardMailbagListUseCaseProvider) {
    this.forwardMailbagListUseCaseProvider = forwardMailbagListUseCaseProvider;
  }

  @Override
  public ForwardMailbagViewModel get() {
    // A value is fetched from the provider on every call, so sharing of the use case follows the
    // provider's scoping.
    return newInstance(forwardMailbagListUseCaseProvider.get());
  }

  public static ForwardMailbagViewModel_Factory create(
      Provider<ForwardMailbagListUseCase> forwardMailbagListUseCaseProvider) {
    return new ForwardMailbagViewModel_Factory(forwardMailbagListUseCaseProvider);
  }

  public static ForwardMailbagViewModel newInstance(
      ForwardMailbagListUseCase forwardMailbagListUseCase) {
    return new ForwardMailbagViewModel(forwardMailbagListUseCase);
  }
}
