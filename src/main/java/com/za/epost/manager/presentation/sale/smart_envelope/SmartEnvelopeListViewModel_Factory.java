/*
 * Builds SmartEnvelopeListViewModel for Dagger from one use-case provider. get() takes a fresh
 * value from the provider on every call and passes it to newInstance, which calls the constructor.
 * create only wraps the provider.
 */
package com.za.epost.manager.presentation.sale.smart_envelope;

import com.za.epost.manager.domain.use_case.InventorySaleListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartEnvelopeListViewModel_Factory implements Factory<SmartEnvelopeListViewModel> {
  private final Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider;

  public SmartEnvelopeListViewModel_Factory(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    this.inventorySaleListUseCaseProvider = inventorySaleListUseCaseProvider;
  }

  @Override
  public SmartEnvelopeListViewModel get() {
    // Each call returns a new view model, since the factory keeps no instance.
    return newInstance(inventorySaleListUseCaseProvider.get());
  }

  public static SmartEnvelopeListViewModel_Factory create(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    return new SmartEnvelopeListViewModel_Factory(inventorySaleListUseCaseProvider);
  }

  public static SmartEnvelopeListViewModel newInstance(
      InventorySaleListUseCase inventorySaleListUseCase) {
    return new SmartEnvelopeListViewModel(inventorySaleListUseCase);
  }
}
