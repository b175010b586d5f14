/*
 * Builds PostOfficeListViewModel for Dagger from a provider of PostOfficeListUseCase. create()
 * wraps the provider once. Every get() then asks that provider for a use case and builds a new
 * view model through newInstance, which direct callers can also use.
 */
package com.za.epost.manager.presentation.others.post_office;

import com.za.epost.manager.domain.use_case.PostOfficeListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOfficeListViewModel_Factory implements Factory<PostOfficeListViewModel> {
  private final Provider<PostOfficeListUseCase> postOfficeListUseCaseProvider;

  public PostOfficeListViewModel_Factory(
      Provider<PostOfficeListUseCase> postOfficeListUseCaseProvider) {
    this.postOfficeListUseCaseProvider = postOfficeListUseCaseProvider;
  }

  @Override
  public PostOfficeListViewModel get() {
    // The provider is queried on each call, so whether the use case is shared depends on its
    // binding's scope, not on this factory.
    return newInstance(postOfficeListUseCaseProvider.get());
  }

  public static PostOfficeListViewModel_Factory create(
      Provider<PostOfficeListUseCase> postOfficeListUseCaseProvider) {
    return new PostOfficeListViewModel_Factory(postOfficeListUseCaseProvider);
  }

  public static PostOfficeListViewModel newInstance(PostOfficeListUseCase postOfficeListUseCase) {
    return new PostOfficeListViewModel(postOfficeListUseCase);
  }
}
