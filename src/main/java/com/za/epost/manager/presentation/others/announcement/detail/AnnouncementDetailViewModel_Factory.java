/*
 * Builds a new AnnouncementDetailViewModel on every get call by reading one value from each of two
 * providers, the use case and the SavedStateHandle, and passing them to the view model
 * constructor. create only wraps the two providers and does no work. newInstance holds the one
 * construction path, and get routes through it. The factory itself keeps no view model, so each
 * get produces a fresh object even if the providers return shared values.
 */
package com.za.epost.manager.presentation.others.announcement.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.AnnouncementDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnouncementDetailViewModel_Factory implements Factory<AnnouncementDetailViewModel> {
  private final Provider<AnnouncementDetailUseCase> announcementDetailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AnnouncementDetailViewModel_Factory(
      Provider<AnnouncementDetailUseCase> announcementDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.announcementDetailUseCaseProvider = announcementDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AnnouncementDetailViewModel get() {
    // The use case provider is read before the saved state provider, matching the constructor's
    // parameter order.
    return newInstance(announcementDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AnnouncementDetailViewModel_Factory create(
      Provider<AnnouncementDetailUseCase> announcementDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AnnouncementDetailViewModel_Factory(announcementDetailUseCaseProvider, savedStateHandleProvider);
  }

  public static AnnouncementDetailViewModel newInstance(
      AnnouncementDetailUseCase announcementDetailUseCase, SavedStateHandle savedStateHandle) {
    return new AnnouncementDetailViewModel(announcementDetailUseCase, savedStateHandle);
  }
}
