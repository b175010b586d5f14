/*
 * Builds PostageStampListViewModel instances for Dagger. The factory keeps a provider of the
 * sale-list use case, and each get() call pulls a use case from it and passes it to the
 * constructor through newInstance.
 */
package com.za.epost.manager.presentation.sale.postage_stamp;

import com.za.epost.manager.domain.use_case.InventorySaleListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostageStampListViewModel_Factory implements Factory<PostageStampListViewModel> {
  private final Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider;

  public PostageStampListViewModel_Factory(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    this.inventorySaleListUseCaseProvider = inventorySaleListUseCaseProvider;
  }

  @Override
  public PostageStampListViewModel get() {
    // A new view model results from every call. Whether the use case is shared among them depends
    // only on the provider's scoping.
    return newInstance(inventorySaleListUseCaseProvider.get());
  }

  public static PostageStampListViewModel_Factory create(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    return new PostageStampListViewModel_Factory(inventorySaleListUseCaseProvider);
  }

  /**
   * Static, so code that already has a use case can construct the view model without creating a
   * factory.
   */
  public static PostageStampListViewModel newInstance(
      InventorySaleListUseCase inventorySaleListUseCase) {
    return new PostageStampListViewModel(inventorySaleListUseCase);
  }
}
