/*
 * Builds DailyFinanceEditViewModel for Dagger from the same two inputs as the detail factory, a
 * DailyReportDetailUseCase and a SavedStateHandle. get() draws both from their providers and hands
 * them to newInstance(), which calls the constructor, while create() only wraps the providers.
 */
package com.za.epost.manager.presentation.finance.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.DailyReportDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyFinanceEditViewModel_Factory implements Factory<DailyFinanceEditViewModel> {
  private final Provider<DailyReportDetailUseCase> dailyReportDetailUseCaseProvider;

  /**
   * Held as a provider, not a value, so the handle is read only when a view model is actually
   * built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DailyFinanceEditViewModel_Factory(
      Provider<DailyReportDetailUseCase> dailyReportDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dailyReportDetailUseCaseProvider = dailyReportDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DailyFinanceEditViewModel get() {
    // Use case and saved state are fetched in that order on every call, and each call produces a
    // separate view model.
    return newInstance(dailyReportDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static DailyFinanceEditViewModel_Factory create(
      Provider<DailyReportDetailUseCase> dailyReportDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DailyFinanceEditViewModel_Factory(dailyReportDetailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Parameter order must stay in step with the edit view model's constructor, which takes the use
   * case first.
   */
  public static DailyFinanceEditViewModel newInstance(
      DailyReportDetailUseCase dailyReportDetailUseCase, SavedStateHandle savedStateHandle) {
    return new DailyFinanceEditViewModel(dailyReportDetailUseCase, savedStateHandle);
  }
}
