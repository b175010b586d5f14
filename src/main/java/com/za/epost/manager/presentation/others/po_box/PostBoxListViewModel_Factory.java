/*
 * Produces a PostBoxListViewModel on each get from a PoBoxListUseCase taken from the single stored
 * provider, and no SavedStateHandle is involved. create wraps the provider in a new factory.
 * newInstance performs the construction.
 */
package com.za.epost.manager.presentation.others.po_box;

import com.za.epost.manager.domain.use_case.PoBoxListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostBoxListViewModel_Factory implements Factory<PostBoxListViewModel> {
  private final Provider<PoBoxListUseCase> poBoxListUseCaseProvider;

  public PostBoxListViewModel_Factory(Provider<PoBoxListUseCase> poBoxListUseCaseProvider) {
    this.poBoxListUseCaseProvider = poBoxListUseCaseProvider;
  }

  @Override
  public PostBoxListViewModel get() {
    // The provider is read on every call, so each view model gets whatever instance it supplies at
    // that time.
    return newInstance(poBoxListUseCaseProvider.get());
  }

  public static PostBoxListViewModel_Factory create(
      Provider<PoBoxListUseCase> poBoxListUseCaseProvider) {
    return new PostBoxListViewModel_Factory(poBoxListUseCaseProvider);
  }

  public static PostBoxListViewModel newInstance(PoBoxListUseCase poBoxListUseCase) {
    return new PostBoxListViewModel(poBoxListUseCase);
  }
}
