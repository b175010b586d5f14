/*
 * Builds the complete-deliver view model from a SavedStateHandle, the preferences DataStore and
 * the complete-deliver use case. The constructor, or create, keeps three providers. get() takes
 * one value from each and passes them to newInstance, which calls the view model constructor. No
 * state is kept beyond the providers.
 */
package com.za.epost.manager.presentation.label_accept.detail;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.CompleteDeliverUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompleteDeliverViewModel_Factory implements Factory<CompleteDeliverViewModel> {
  /**
   * Resolved again on each get() call, so each new view model receives whatever handle this
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<CompleteDeliverUseCase> completeDeliverUseCaseProvider;

  public CompleteDeliverViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CompleteDeliverUseCase> completeDeliverUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.completeDeliverUseCaseProvider = completeDeliverUseCaseProvider;
  }

  @Override
  public CompleteDeliverViewModel get() {
    // Pulls saved state, DataStore and use case in that order, which matches newInstance and the
    // view model constructor. Here the DataStore comes second, whereas the label detail factory
    // passes it last.
    return newInstance(savedStateHandleProvider.get(), dataStoreProvider.get(), completeDeliverUseCaseProvider.get());
  }

  /**
   * Builds a new factory from the three providers on every call.
   */
  public static CompleteDeliverViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<CompleteDeliverUseCase> completeDeliverUseCaseProvider) {
    return new CompleteDeliverViewModel_Factory(savedStateHandleProvider, dataStoreProvider, completeDeliverUseCaseProvider);
  }

  /**
   * Direct construction for callers that already have all three values.
   */
  public static CompleteDeliverViewModel newInstance(SavedStateHandle savedStateHandle,
      DataStore<Preferences> dataStore, CompleteDeliverUseCase completeDeliverUseCase) {
    return new CompleteDeliverViewModel(savedStateHandle, dataStore, completeDeliverUseCase);
  }
}
