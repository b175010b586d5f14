/*
 * Builds ReportChawViewModel objects for Dagger. get takes a DailyReportUseCase from the stored
 * provider and passes it to newInstance, which calls the constructor. create and newInstance are
 * static entry points that need no factory state.
 */
package com.za.epost.manager.presentation.report.chaw;

import com.za.epost.manager.domain.use_case.DailyReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportChawViewModel_Factory implements Factory<ReportChawViewModel> {
  private final Provider<DailyReportUseCase> dailyReportUseCaseProvider;

  public ReportChawViewModel_Factory(Provider<DailyReportUseCase> dailyReportUseCaseProvider) {
    this.dailyReportUseCaseProvider = dailyReportUseCaseProvider;
  }

  @Override
  public ReportChawViewModel get() {
    // The provider is asked on every call, so whether view models share one use case depends on
    // that binding's scope.
    return newInstance(dailyReportUseCaseProvider.get());
  }

  public static ReportChawViewModel_Factory create(
      Provider<DailyReportUseCase> dailyReportUseCaseProvider) {
    return new ReportChawViewModel_Factory(dailyReportUseCaseProvider);
  }

  public static ReportChawViewModel newInstance(DailyReportUseCase dailyReportUseCase) {
    return new ReportChawViewModel(dailyReportUseCase);
  }
}
