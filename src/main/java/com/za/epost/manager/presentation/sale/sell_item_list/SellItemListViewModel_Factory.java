/*
 * Builds SellItemListViewModel for Dagger from two providers. get() takes a value from each
 * provider on every call and hands them to newInstance, which calls the constructor. create only
 * wraps the providers, and newInstance builds from ready values without them.
 */
package com.za.epost.manager.presentation.sale.sell_item_list;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SellItemListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellItemListViewModel_Factory implements Factory<SellItemListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SellItemListUseCase> sellItemListUseCaseProvider;

  public SellItemListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellItemListUseCase> sellItemListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sellItemListUseCaseProvider = sellItemListUseCaseProvider;
  }

  @Override
  public SellItemListViewModel get() {
    // Values are taken in the constructor's order, saved state handle first and then the use case.
    // A new view model is returned on each call.
    return newInstance(savedStateHandleProvider.get(), sellItemListUseCaseProvider.get());
  }

  public static SellItemListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SellItemListUseCase> sellItemListUseCaseProvider) {
    return new SellItemListViewModel_Factory(savedStateHandleProvider, sellItemListUseCaseProvider);
  }

  public static SellItemListViewModel newInstance(SavedStateHandle savedStateHandle,
      SellItemListUseCase sellItemListUseCase) {
    return new SellItemListViewModel(savedStateHandle, sellItemListUseCase);
  }
}
