/*
 * Builds DailyFinanceDetailViewModel for Dagger from a DailyReportDetailUseCase and a
 * SavedStateHandle, each taken from its own Provider at the moment get() runs. create() wraps the
 * two providers in a new factory, and newInstance() performs the constructor call for a caller
 * that already holds both values.
 */
package com.za.epost.manager.presentation.finance.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.DailyReportDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyFinanceDetailViewModel_Factory implements Factory<DailyFinanceDetailViewModel> {
  private final Provider<DailyReportDetailUseCase> dailyReportDetailUseCaseProvider;

  /**
   * The saved state handle is tied to the screen that asks for the view model, so it is fetched
   * per call rather than held as a value.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DailyFinanceDetailViewModel_Factory(
      Provider<DailyReportDetailUseCase> dailyReportDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.dailyReportDetailUseCaseProvider = dailyReportDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DailyFinanceDetailViewModel get() {
    // Java evaluates the arguments left to right, so the use case is fetched before the saved
    // state; each call returns a new view model.
    return newInstance(dailyReportDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static DailyFinanceDetailViewModel_Factory create(
      Provider<DailyReportDetailUseCase> dailyReportDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DailyFinanceDetailViewModel_Factory(dailyReportDetailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Argument order matches the view model's constructor: use case first, then saved state handle.
   */
  public static DailyFinanceDetailViewModel newInstance(
      DailyReportDetailUseCase dailyReportDetailUseCase, SavedStateHandle savedStateHandle) {
    return new DailyFinanceDetailViewModel(dailyReportDetailUseCase, savedStateHandle);
  }
}
