/*
 * Builds LoginViewModel from a LoginUseCase provider and a provider of a Preferences DataStore.
 * Both providers are resolved only when get() runs, and the results go to newInstance in
 * constructor order: use case first, then data store.
 */
package com.za.epost.manager.presentation.login;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.za.epost.manager.domain.use_case.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call asks both providers again. The resulting view models share a DataStore only if
    // that provider returns a shared instance.
    return newInstance(loginUseCaseProvider.get(), dataStoreProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, dataStoreProvider);
  }

  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      DataStore<Preferences> dataStore) {
    return new LoginViewModel(loginUseCase, dataStore);
  }
}
