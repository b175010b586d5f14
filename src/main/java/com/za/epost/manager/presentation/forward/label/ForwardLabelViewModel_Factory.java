/*
 * Builds ForwardLabelViewModel for Dagger from the same three inputs as the detail forward label
 * factory: a ForwardLabelUseCase, a BranchListUseCase and a SavedStateHandle. get() fetches each
 * from its Provider and hands them to newInstance(), which calls the constructor; create() only
 * stores the providers. No instance is cached, so each get() builds a new view model.
 */
package com.za.epost.manager.presentation.forward.label;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.BranchListUseCase;
import com.za.epost.manager.domain.use_case.ForwardLabelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForwardLabelViewModel_Factory implements Factory<ForwardLabelViewModel> {
  private final Provider<ForwardLabelUseCase> forwardLabelUseCaseProvider;

  private final Provider<BranchListUseCase> branchListUseCaseProvider;

  /**
   * Kept as a provider so the handle belonging to the requesting screen is resolved at build time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ForwardLabelViewModel_Factory(
      Provider<ForwardLabelUseCase> forwardLabelUseCaseProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.forwardLabelUseCaseProvider = forwardLabelUseCaseProvider;
    this.branchListUseCaseProvider = branchListUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ForwardLabelViewModel get() {
    // The three providers are asked in argument order, forward label use case first and saved
    // state handle last, on every call.
    return newInstance(forwardLabelUseCaseProvider.get(), branchListUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ForwardLabelViewModel_Factory create(
      Provider<ForwardLabelUseCase> forwardLabelUseCaseProvider,
      Provider<BranchListUseCase> branchListUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ForwardLabelViewModel_Factory(forwardLabelUseCaseProvider, branchListUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order must stay aligned with the ForwardLabelViewModel constructor and with the
   * provider order taken by create().
   */
  public static ForwardLabelViewModel newInstance(ForwardLabelUseCase forwardLabelUseCase,
      BranchListUseCase branchListUseCase, SavedStateHandle savedStateHandle) {
    return new ForwardLabelViewModel(forwardLabelUseCase, branchListUseCase, savedStateHandle);
  }
}
