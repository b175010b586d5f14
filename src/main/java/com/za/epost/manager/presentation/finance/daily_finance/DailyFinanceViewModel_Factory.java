/*
 * Builds DailyFinanceViewModel instances for Dagger from a DailyReportUseCase, which get() pulls
 * from its Provider on each call. create() wraps a provider in a new factory, and newInstance()
 * does the plain constructor call for a caller that already holds the use case.
 */
package com.za.epost.manager.presentation.finance.daily_finance;

import com.za.epost.manager.domain.use_case.DailyReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyFinanceViewModel_Factory implements Factory<DailyFinanceViewModel> {
  private final Provider<DailyReportUseCase> dailyReportUseCaseProvider;

  public DailyFinanceViewModel_Factory(
      Provider<DailyReportUseCase> dailyReportUseCaseProvider) {
    this.dailyReportUseCaseProvider = dailyReportUseCaseProvider;
  }

  @Override
  public DailyFinanceViewModel get() {
    // The provider is asked on every call, so whether the use case is shared depends on how it is
    // bound, while each call always yields a new view model.
    return newInstance(dailyReportUseCaseProvider.get());
  }

  public static DailyFinanceViewModel_Factory create(
      Provider<DailyReportUseCase> dailyReportUseCaseProvider) {
    return new DailyFinanceViewModel_Factory(dailyReportUseCaseProvider);
  }

  public static DailyFinanceViewModel newInstance(DailyReportUseCase dailyReportUseCase) {
    return new DailyFinanceViewModel(dailyReportUseCase);
  }
}
