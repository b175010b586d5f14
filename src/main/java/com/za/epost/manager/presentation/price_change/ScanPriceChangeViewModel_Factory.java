/*
 * Builds ScanPriceChangeViewModel objects for Dagger. get takes a ChangePriceUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor. Each call yields a
 * new view model, but the use case may be shared.
 */
package com.za.epost.manager.presentation.price_change;

import com.za.epost.manager.domain.use_case.ChangePriceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanPriceChangeViewModel_Factory implements Factory<ScanPriceChangeViewModel> {
  private final Provider<ChangePriceUseCase> priceUseCaseProvider;

  public ScanPriceChangeViewModel_Factory(Provider<ChangePriceUseCase> priceUseCaseProvider) {
    this.priceUseCaseProvider = priceUseCaseProvider;
  }

  @Override
  public ScanPriceChangeViewModel get() {
    // The provider is asked on every call, so whether the use case is reused depends on its
    // binding's scope.
    return newInstance(priceUseCaseProvider.get());
  }

  public static ScanPriceChangeViewModel_Factory create(
      Provider<ChangePriceUseCase> priceUseCaseProvider) {
    return new ScanPriceChangeViewModel_Factory(priceUseCaseProvider);
  }

  public static ScanPriceChangeViewModel newInstance(ChangePriceUseCase priceUseCase) {
    return new ScanPriceChangeViewModel(priceUseCase);
  }
}
