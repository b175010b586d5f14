/*
 * Builds LostItemViewModel instances for Dagger. The factory stores a LostLabelListUseCase
 * provider, and each get() call resolves one use case from it and passes it to newInstance, which
 * calls the view model constructor. Building the factory through create() does not touch the
 * provider.
 */
package com.za.epost.manager.presentation.lost_and_dead.lost_item;

import com.za.epost.manager.domain.use_case.LostLabelListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LostItemViewModel_Factory implements Factory<LostItemViewModel> {
  private final Provider<LostLabelListUseCase> lostLabelListUseCaseProvider;

  public LostItemViewModel_Factory(Provider<LostLabelListUseCase> lostLabelListUseCaseProvider) {
    this.lostLabelListUseCaseProvider = lostLabelListUseCaseProvider;
  }

  @Override
  public LostItemViewModel get() {
    return newInstance(lostLabelListUseCaseProvider.get());
  }

  public static LostItemViewModel_Factory create(
      Provider<LostLabelListUseCase> lostLabelListUseCaseProvider) {
    return new LostItemViewModel_Factory(lostLabelListUseCaseProvider);
  }

  /**
   * Takes a resolved use case directly, so the view model can be built without going through a
   * provider.
   */
  public static LostItemViewModel newInstance(LostLabelListUseCase lostLabelListUseCase) {
    return new LostItemViewModel(lostLabelListUseCase);
  }
}
