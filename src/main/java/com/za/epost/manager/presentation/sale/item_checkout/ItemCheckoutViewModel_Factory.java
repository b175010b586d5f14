/*
 * Builds ItemCheckoutViewModel instances for Dagger from two providers, one for the
 * SavedStateHandle and one for the sell-item use case. Each get() call pulls one value from each
 * provider and hands both to newInstance, which calls the constructor.
 */
package com.za.epost.manager.presentation.sale.item_checkout;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SellInventoryItemUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCheckoutViewModel_Factory implements Factory<ItemCheckoutViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SellInventoryItemUseCase> sellInventoryItemUseCaseProvider;

  /**
   * Both providers are stored unresolved, so no dependency is fetched until get() runs.
   */
  public ItemCheckoutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellInventoryItemUseCase> sellInventoryItemUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sellInventoryItemUseCaseProvider = sellInventoryItemUseCaseProvider;
  }

  @Override
  public ItemCheckoutViewModel get() {
    // Argument order must match the constructor: saved state first, then the use case. Each call
    // yields a new view model with freshly requested dependencies.
    return newInstance(savedStateHandleProvider.get(), sellInventoryItemUseCaseProvider.get());
  }

  public static ItemCheckoutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellInventoryItemUseCase> sellInventoryItemUseCaseProvider) {
    return new ItemCheckoutViewModel_Factory(savedStateHandleProvider, sellInventoryItemUseCaseProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory instance.
   */
  public static ItemCheckoutViewModel newInstance(SavedStateHandle savedStateHandle,
      SellInventoryItemUseCase sellInventoryItemUseCase) {
    return new ItemCheckoutViewModel(savedStateHandle, sellInventoryItemUseCase);
  }
}
