/*
 * Builds CartonListViewModel objects for Dagger. get takes an InventorySaleListUseCase from the
 * stored provider and passes it to newInstance, which calls the constructor. This makes a new view
 * model on each call; create and newInstance are static and need no factory state.
 */
package com.za.epost.manager.presentation.sale.canton;

import com.za.epost.manager.domain.use_case.InventorySaleListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartonListViewModel_Factory implements Factory<CartonListViewModel> {
  private final Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider;

  public CartonListViewModel_Factory(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    this.inventorySaleListUseCaseProvider = inventorySaleListUseCaseProvider;
  }

  @Override
  public CartonListViewModel get() {
    // The provider is asked on every call, so whether the use case is shared depends on its
    // binding's scope.
    return newInstance(inventorySaleListUseCaseProvider.get());
  }

  public static CartonListViewModel_Factory create(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    return new CartonListViewModel_Factory(inventorySaleListUseCaseProvider);
  }

  public static CartonListViewModel newInstance(
      InventorySaleListUseCase inventorySaleListUseCase) {
    return new CartonListViewModel(inventorySaleListUseCase);
  }
}
