/*
 * Builds QrCodeViewModel objects for Dagger from three providers: a SavedStateHandle, the
 * preferences DataStore and a QRCodeUseCase. The constructor or create() stores the providers.
 * Each get() call then takes one value from every provider and passes them to newInstance, which
 * forwards them to the view model constructor in the same order.
 */
package com.za.epost.manager.presentation.app_start;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.QRCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeViewModel_Factory implements Factory<QrCodeViewModel> {
  /**
   * Supplies the SavedStateHandle. It is read again on every get(), so each view model receives
   * the handle the provider gives at that time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<QRCodeUseCase> qrCodeUseCaseProvider;

  public QrCodeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<QRCodeUseCase> qrCodeUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.qrCodeUseCaseProvider = qrCodeUseCaseProvider;
  }

  @Override
  public QrCodeViewModel get() {
    // The providers are read left to right on each call, and the factory caches none of the
    // results, so two get() calls make two calls to each provider.
    return newInstance(savedStateHandleProvider.get(), dataStoreProvider.get(), qrCodeUseCaseProvider.get());
  }

  public static QrCodeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataStore<Preferences>> dataStoreProvider,
      Provider<QRCodeUseCase> qrCodeUseCaseProvider) {
    return new QrCodeViewModel_Factory(savedStateHandleProvider, dataStoreProvider, qrCodeUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers, so code that already holds the three dependencies can
   * build the view model without a factory.
   */
  public static QrCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      DataStore<Preferences> dataStore, QRCodeUseCase qrCodeUseCase) {
    return new QrCodeViewModel(savedStateHandle, dataStore, qrCodeUseCase);
  }
}
