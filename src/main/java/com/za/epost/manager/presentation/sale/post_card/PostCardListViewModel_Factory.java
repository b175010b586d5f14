/*
 * Builds PostCardListViewModel instances for Dagger. It holds a provider of the sale-list use
 * case, and each get() call fetches a use case from it and passes it to the constructor via
 * newInstance.
 */
package com.za.epost.manager.presentation.sale.post_card;

import com.za.epost.manager.domain.use_case.InventorySaleListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostCardListViewModel_Factory implements Factory<PostCardListViewModel> {
  private final Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider;

  public PostCardListViewModel_Factory(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    this.inventorySaleListUseCaseProvider = inventorySaleListUseCaseProvider;
  }

  @Override
  public PostCardListViewModel get() {
    // Each call creates a separate view model. Sharing of the use case is decided only by the
    // provider's scoping.
    return newInstance(inventorySaleListUseCaseProvider.get());
  }

  public static PostCardListViewModel_Factory create(
      Provider<InventorySaleListUseCase> inventorySaleListUseCaseProvider) {
    return new PostCardListViewModel_Factory(inventorySaleListUseCaseProvider);
  }

  /**
   * Static, so callers that already hold a use case can build the view model directly.
   */
  public static PostCardListViewModel newInstance(InventorySaleListUseCase inventorySaleListUseCase) {
    return new PostCardListViewModel(inventorySaleListUseCase);
  }
}
