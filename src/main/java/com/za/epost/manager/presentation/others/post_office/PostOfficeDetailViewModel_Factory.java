/*
 * Builds PostOfficeDetailViewModel for Dagger from two providers, one for a PostOfficeListUseCase
 * and one for a SavedStateHandle. The graph calls create() once with the providers. Each later
 * get() pulls a value from both providers and passes them to newInstance, which calls the
 * constructor. Callers that already hold both dependencies can call newInstance directly.
 */
package com.za.epost.manager.presentation.others.post_office;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.PostOfficeListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOfficeDetailViewModel_Factory implements Factory<PostOfficeDetailViewModel> {
  /**
   * Kept as a provider rather than a resolved value, so nothing is fetched until get() runs.
   */
  private final Provider<PostOfficeListUseCase> postOfficeListUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public PostOfficeDetailViewModel_Factory(
      Provider<PostOfficeListUseCase> postOfficeListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.postOfficeListUseCaseProvider = postOfficeListUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PostOfficeDetailViewModel get() {
    // Each call builds a new view model. The use case is fetched before the saved state, which
    // matches the constructor's argument order.
    return newInstance(postOfficeListUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static PostOfficeDetailViewModel_Factory create(
      Provider<PostOfficeListUseCase> postOfficeListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PostOfficeDetailViewModel_Factory(postOfficeListUseCaseProvider, savedStateHandleProvider);
  }

  public static PostOfficeDetailViewModel newInstance(PostOfficeListUseCase postOfficeListUseCase,
      SavedStateHandle savedStateHandle) {
    return new PostOfficeDetailViewModel(postOfficeListUseCase, savedStateHandle);
  }
}
