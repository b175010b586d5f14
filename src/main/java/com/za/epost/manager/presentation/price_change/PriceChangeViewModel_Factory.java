/*
 * Builds PriceChangeViewModel objects for Dagger. get pulls a ChangePriceUseCase from the stored
 * provider and passes it to newInstance, which calls the constructor directly, so every call
 * yields a new view model.
 */
package com.za.epost.manager.presentation.price_change;

import com.za.epost.manager.domain.use_case.ChangePriceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceChangeViewModel_Factory implements Factory<PriceChangeViewModel> {
  private final Provider<ChangePriceUseCase> priceUseCaseProvider;

  public PriceChangeViewModel_Factory(Provider<ChangePriceUseCase> priceUseCaseProvider) {
    this.priceUseCaseProvider = priceUseCaseProvider;
  }

  @Override
  public PriceChangeViewModel get() {
    // The provider is asked on every call, so whether view models share one use case depends on
    // that binding's scope.
    return newInstance(priceUseCaseProvider.get());
  }

  public static PriceChangeViewModel_Factory create(
      Provider<ChangePriceUseCase> priceUseCaseProvider) {
    return new PriceChangeViewModel_Factory(priceUseCaseProvider);
  }

  public static PriceChangeViewModel newInstance(ChangePriceUseCase priceUseCase) {
    return new PriceChangeViewModel(priceUseCase);
  }
}
