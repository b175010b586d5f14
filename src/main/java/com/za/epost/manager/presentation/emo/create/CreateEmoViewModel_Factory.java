/*
 * Builds CreateEmoViewModel objects for Dagger by taking a fee-calculation use case, an
 * EMO-creation use case and a preferences DataStore from three providers and passing them to the
 * view model's constructor. The providers are fixed when the factory is built. Each get() call
 * asks all three providers again and returns a new view model, so whether the dependencies are
 * shared depends only on how those providers are scoped.
 */
package com.za.epost.manager.presentation.emo.create;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.CalculateEmoFeeUseCase;
import com.za.epost.manager.domain.use_case.CreateEmoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateEmoViewModel_Factory implements Factory<CreateEmoViewModel> {
  private final Provider<CalculateEmoFeeUseCase> calculateEmoFeeUseCaseProvider;

  private final Provider<CreateEmoUseCase> createEmoUseCaseProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public CreateEmoViewModel_Factory(
      Provider<CalculateEmoFeeUseCase> calculateEmoFeeUseCaseProvider,
      Provider<CreateEmoUseCase> createEmoUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.calculateEmoFeeUseCaseProvider = calculateEmoFeeUseCaseProvider;
    this.createEmoUseCaseProvider = createEmoUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CreateEmoViewModel get() {
    // newInstance passes these values to the constructor by position, so they must stay in the
    // same order as the CreateEmoViewModel constructor parameters.
    return newInstance(calculateEmoFeeUseCaseProvider.get(), createEmoUseCaseProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static form of the constructor that gives the same result.
   */
  public static CreateEmoViewModel_Factory create(
      Provider<CalculateEmoFeeUseCase> calculateEmoFeeUseCaseProvider,
      Provider<CreateEmoUseCase> createEmoUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new CreateEmoViewModel_Factory(calculateEmoFeeUseCaseProvider, createEmoUseCaseProvider, dataStoreProvider);
  }

  /**
   * Bypasses the providers so a caller that already holds the three dependencies can build the
   * view model directly.
   */
  public static CreateEmoViewModel newInstance(CalculateEmoFeeUseCase calculateEmoFeeUseCase,
      CreateEmoUseCase createEmoUseCase, DataStore<Preferences> dataStore) {
    return new CreateEmoViewModel(calculateEmoFeeUseCase, createEmoUseCase, dataStore);
  }
}
