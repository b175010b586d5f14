/*
 * Builds DeadMailViewModel instances for Dagger. The factory keeps a provider of
 * DeadMailListUseCase, and each get() call asks that provider for a use case and hands it to
 * newInstance, which runs the view model constructor. create() only wraps the provider, so no use
 * case is requested until get() runs.
 */
package com.za.epost.manager.presentation.lost_and_dead.dead_mail;

import com.za.epost.manager.domain.use_case.DeadMailListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeadMailViewModel_Factory implements Factory<DeadMailViewModel> {
  private final Provider<DeadMailListUseCase> deadMailListUseCaseProvider;

  public DeadMailViewModel_Factory(Provider<DeadMailListUseCase> deadMailListUseCaseProvider) {
    this.deadMailListUseCaseProvider = deadMailListUseCaseProvider;
  }

  @Override
  public DeadMailViewModel get() {
    return newInstance(deadMailListUseCaseProvider.get());
  }

  public static DeadMailViewModel_Factory create(
      Provider<DeadMailListUseCase> deadMailListUseCaseProvider) {
    return new DeadMailViewModel_Factory(deadMailListUseCaseProvider);
  }

  /**
   * Static entry point that takes an already resolved use case, so callers holding the dependency
   * can build the view model without a provider.
   */
  public static DeadMailViewModel newInstance(DeadMailListUseCase deadMailListUseCase) {
    return new DeadMailViewModel(deadMailListUseCase);
  }
}
