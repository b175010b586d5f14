/*
 * Builds the label detail view model from a SavedStateHandle, the label detail use case and the
 * preferences DataStore. The constructor, or create, keeps three providers. get() takes one value
 * from each and passes them to newInstance, which calls the view model constructor.
 */
package com.za.epost.manager.presentation.label_accept.detail;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.LabelDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelDetailViewModel_Factory implements Factory<LabelDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LabelDetailUseCase> labelDetailUseCaseProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LabelDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LabelDetailUseCase> labelDetailUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.labelDetailUseCaseProvider = labelDetailUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LabelDetailViewModel get() {
    // A new view model is built on each call. The DataStore is passed last here, matching this
    // view model's constructor rather than the complete-deliver one.
    return newInstance(savedStateHandleProvider.get(), labelDetailUseCaseProvider.get(), dataStoreProvider.get());
  }

  public static LabelDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LabelDetailUseCase> labelDetailUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    // Builds a new factory from the three providers on every call.
    return new LabelDetailViewModel_Factory(savedStateHandleProvider, labelDetailUseCaseProvider, dataStoreProvider);
  }

  /**
   * Direct path for callers that already hold the three values, so the providers are not
   * consulted.
   */
  public static LabelDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      LabelDetailUseCase labelDetailUseCase, DataStore<Preferences> dataStore) {
    return new LabelDetailViewModel(savedStateHandle, labelDetailUseCase, dataStore);
  }
}
