/*
 * Builds TemporaryConfirmViewModel instances for Dagger. The factory holds a
 * TemporaryConfirmUseCase provider, and every get() call fetches a use case from that provider and
 * passes it to newInstance, which invokes the view model constructor. create() just stores the
 * provider, so resolution is deferred until get().
 */
package com.za.epost.manager.presentation.lost_and_dead.temporary_confirm;

import com.za.epost.manager.domain.use_case.TemporaryConfirmUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemporaryConfirmViewModel_Factory implements Factory<TemporaryConfirmViewModel> {
  private final Provider<TemporaryConfirmUseCase> temporaryConfirmUseCaseProvider;

  public TemporaryConfirmViewModel_Factory(
      Provider<TemporaryConfirmUseCase> temporaryConfirmUseCaseProvider) {
    this.temporaryConfirmUseCaseProvider = temporaryConfirmUseCaseProvider;
  }

  @Override
  public TemporaryConfirmViewModel get() {
    // The provider is asked again on each call. Whether the same use case object comes back
    // depends on how that dependency is scoped elsewhere.
    return newInstance(temporaryConfirmUseCaseProvider.get());
  }

  public static TemporaryConfirmViewModel_Factory create(
      Provider<TemporaryConfirmUseCase> temporaryConfirmUseCaseProvider) {
    return new TemporaryConfirmViewModel_Factory(temporaryConfirmUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a TemporaryConfirmUseCase.
   */
  public static TemporaryConfirmViewModel newInstance(TemporaryConfirmUseCase temporaryConfirmUseCase) {
    return new TemporaryConfirmViewModel(temporaryConfirmUseCase);
  }
}
