/*
 * Builds EnvelopeListViewModel instances for Dagger. The factory keeps a provider of the sale-list
 * use case, and each get() call asks that provider for a use case and passes it to the constructor
 * through newInstance.
 */
package com.za.epost.manager.presentation.sale.envelope;

import com.za.epost.manager.domain.use_case.InventorySaleListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvelopeListViewModel_Factory implements Factory<EnvelopeListViewModel> {
  private final Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider;

  public EnvelopeListViewModel_Factory(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    this.inventorySaleListUseCaseProvider = inventorySaleListUseCaseProvider;
  }

  @Override
  public EnvelopeListViewModel get() {
    // A new view model is built on every call. Whether the use case inside it is shared depends
    // only on how the provider scopes it.
    return newInstance(inventorySaleListUseCaseProvider.get());
  }

  public static EnvelopeListViewModel_Factory create(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    return new EnvelopeListViewModel_Factory(inventorySaleListUseCaseProvider);
  }

  /**
   * Static, so callers that already hold a use case can build the view model without a factory
   * instance.
   */
  public static EnvelopeListViewModel newInstance(InventorySaleListUseCase inventorySaleListUseCase) {
    return new EnvelopeListViewModel(inventorySaleListUseCase);
  }
}
