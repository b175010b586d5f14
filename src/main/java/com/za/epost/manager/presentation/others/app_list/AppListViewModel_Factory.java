/*
 * Creates an AppListViewModel on each get by drawing an AppListUseCase and a SavedStateHandle from
 * their providers and handing both to newInstance. newInstance runs the constructor. create stores
 * the providers in a new factory, and the factory never caches a view model between calls.
 */
package com.za.epost.manager.presentation.others.app_list;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.AppListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppListViewModel_Factory implements Factory<AppListViewModel> {
  private final Provider<AppListUseCase> appListUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AppListViewModel_Factory(Provider<AppListUseCase> appListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.appListUseCaseProvider = appListUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AppListViewModel get() {
    // Both providers are queried on every call, in constructor order: use case, then saved state.
    return newInstance(appListUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AppListViewModel_Factory create(Provider<AppListUseCase> appListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AppListViewModel_Factory(appListUseCaseProvider, savedStateHandleProvider);
  }

  public static AppListViewModel newInstance(AppListUseCase appListUseCase,
      SavedStateHandle savedStateHandle) {
    return new AppListViewModel(appListUseCase, savedStateHandle);
  }
}
