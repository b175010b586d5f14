/*
 * Builds DetailForwardLabelViewModel for Dagger from a ForwardLabelUseCase, a BranchListUseCase
 * and a SavedStateHandle, each read from its own Provider. get() asks all three providers and
 * passes the results to newInstance(), which calls the constructor; create() just stores the
 * providers in a new factory. Nothing is cached, so each get() call builds a separate view model.
 */
package com.za.epost.manager.presentation.forward.label;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.BranchListUseCase;
import com.za.epost.manager.domain.use_case.ForwardLabelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailForwardLabelViewModel_Factory implements Factory<DetailForwardLabelViewModel> {
  private final Provider<ForwardLabelUseCase> forwardLabelUseCaseProvider;

  private final Provider<BranchListUseCase> branchListUseCaseProvider;

  /**
   * Held as a provider so the saved state of the requesting screen is looked up only when get()
   * runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DetailForwardLabelViewModel_Factory(
      Provider<ForwardLabelUseCase> forwardLabelUseCaseProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.forwardLabelUseCaseProvider = forwardLabelUseCaseProvider;
    this.branchListUseCaseProvider = branchListUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DetailForwardLabelViewModel get() {
    // Arguments are evaluated left to right, so the forward label use case is fetched first, then
    // the branch list use case, then the saved state handle.
    return newInstance(forwardLabelUseCaseProvider.get(), branchListUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static DetailForwardLabelViewModel_Factory create(
      Provider<ForwardLabelUseCase> forwardLabelUseCaseProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DetailForwardLabelViewModel_Factory(forwardLabelUseCaseProvider, branchListUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * The order here, forward label use case, branch list use case, saved state handle, must match
   * the view model's constructor, and create() takes its providers in that same order.
   */
  public static DetailForwardLabelViewModel newInstance(ForwardLabelUseCase forwardLabelUseCase,
      BranchListUseCase branchListUseCase, SavedStateHandle savedStateHandle) {
    return new DetailForwardLabelViewModel(forwardLabelUseCase, branchListUseCase, savedStateHandle);
  }
}
