/*
 * Builds the send-back-to-customer view model from three providers: a SavedStateHandle, the use
 * case and a Preferences DataStore. create stores the providers without resolving them. get
 * resolves all three and passes them to newInstance, which forwards them in order to the
 * constructor.
 */
package com.za.epost.manager.presentation.label_accept.return_label;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.SentbacktoCustomerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentbacktoCustomerViewModel_Factory implements Factory<SentbacktoCustomerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SentbacktoCustomerUseCase> sentbacktoCustomerUseCaseProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public SentbacktoCustomerViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SentbacktoCustomerUseCase> sentbacktoCustomerUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sentbacktoCustomerUseCaseProvider = sentbacktoCustomerUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SentbacktoCustomerViewModel get() {
    // Java evaluates the arguments left to right, so the handle is resolved first, then the use
    // case, then the DataStore. If one provider throws, the later ones are not asked and no view
    // model is built.
    return newInstance(savedStateHandleProvider.get(), sentbacktoCustomerUseCaseProvider.get(), dataStoreProvider.get());
  }

  public static SentbacktoCustomerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SentbacktoCustomerUseCase> sentbacktoCustomerUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new SentbacktoCustomerViewModel_Factory(savedStateHandleProvider, sentbacktoCustomerUseCaseProvider, dataStoreProvider);
  }

  /**
   * The parameter order must match the constructor: handle, use case, then DataStore. The three
   * types differ, so a mismatch fails to compile rather than passing the wrong object.
   */
  public static SentbacktoCustomerViewModel newInstance(SavedStateHandle savedStateHandle,
      SentbacktoCustomerUseCase sentbacktoCustomerUseCase, DataStore<Preferences> dataStore) {
    return new SentbacktoCustomerViewModel(savedStateHandle, sentbacktoCustomerUseCase, dataStore);
  }
}
