/*
 * Builds AnnouncementViewModel instances for Dagger from an AnnouncementListUseCase provider. get
 * resolves the use case and forwards it to newInstance, which invokes the constructor. create
 * offers the same construction as the public constructor.
 */
package com.za.epost.manager.presentation.others.announcement;

import com.za.epost.manager.domain.use_case.AnnouncementListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementViewModel_Factory implements Factory<AnnouncementViewModel> {
  private final Provider<AnnouncementListUseCase> announcementListUseCaseProvider;

  public AnnouncementViewModel_Factory(
      Provider<AnnouncementListUseCase> announcementListUseCaseProvider) {
    this.announcementListUseCaseProvider = announcementListUseCaseProvider;
  }

  @Override
  public AnnouncementViewModel get() {
    // A new lookup happens on each call, so reuse of the use case depends on the provider's scope.
    return newInstance(announcementListUseCaseProvider.get());
  }

  public static AnnouncementViewModel_Factory create(
      Provider<AnnouncementListUseCase> announcementListUseCaseProvider) {
    return new AnnouncementViewModel_Factory(announcementListUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the use case build the view model directly, without a
   * provider.
   */
  public static AnnouncementViewModel newInstance(
      AnnouncementListUseCase announcementListUseCase) {
    return new AnnouncementViewModel(announcementListUseCase);
  }
}
