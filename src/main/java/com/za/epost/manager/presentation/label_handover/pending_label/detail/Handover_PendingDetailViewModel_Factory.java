/*
 * Builds Handover_PendingDetailViewModel for Dagger from three use cases and a SavedStateHandle,
 * each held as a provider set at construction. A get call reads all four providers in the order
 * detail, add, export, saved state and passes them to newInstance, which calls the view model
 * constructor in that same order. No instance is cached, so each get yields a new view model.
 * create and newInstance give callers the factory or a view model without calling get.
 */
package com.za.epost.manager.presentation.label_handover.pending_label.detail;

import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.AddHandoverPendingLabelUseCase;
import com.za.epost.manager.domain.use_case.ExportHandoverPendingLabelUseCase;
import com.za.epost.manager.domain.use_case.HandoverPendingDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Handover_PendingDetailViewModel_Factory implements Factory<Handover_PendingDetailViewModel> {
  private final Provider<HandoverPendingDetailUseCase> handoverPendingDetailUseCaseProvider;

  private final Provider<AddHandoverPendingLabelUseCase> addHandoverPendingLabelUseCaseProvider;

  private final Provider<ExportHandoverPendingLabelUseCase> exportHandoverPendingLabelUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers are stored as given with no null check, so a null provider fails only when get
   * dereferences it.
   */
  public Handover_PendingDetailViewModel_Factory(
      Provider<HandoverPendingDetailUseCase> handoverPendingDetailUseCaseProvider,
      Provider<AddHandoverPendingLabelUseCase> addHandoverPendingLabelUseCaseProvider,
      Provider<ExportHandoverPendingLabelUseCase> exportHandoverPendingLabelUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.handoverPendingDetailUseCaseProvider = handoverPendingDetailUseCaseProvider;
    this.addHandoverPendingLabelUseCaseProvider = addHandoverPendingLabelUseCaseProvider;
    this.exportHandoverPendingLabelUseCaseProvider = exportHandoverPendingLabelUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public Handover_PendingDetailViewModel get() {
    // Argument order here, in create and in newInstance must match the constructor; the four types
    // differ, so a swapped pair fails to compile rather than mixing up dependencies.
    return newInstance(handoverPendingDetailUseCaseProvider.get(), addHandoverPendingLabelUseCaseProvider.get(), exportHandoverPendingLabelUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static Handover_PendingDetailViewModel_Factory create(
      Provider<HandoverPendingDetailUseCase> handoverPendingDetailUseCaseProvider,
      Provider<AddHandoverPendingLabelUseCase> addHandoverPendingLabelUseCaseProvider,
      Provider<ExportHandoverPendingLabelUseCase> exportHandoverPendingLabelUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new Handover_PendingDetailViewModel_Factory(handoverPendingDetailUseCaseProvider, addHandoverPendingLabelUseCaseProvider, exportHandoverPendingLabelUseCaseProvider, savedStateHandleProvider);
  }

  public static Handover_PendingDetailViewModel newInstance(
      HandoverPendingDetailUseCase handoverPendingDetailUseCase,
      AddHandoverPendingLabelUseCase addHandoverPendingLabelUseCase,
      ExportHandoverPendingLabelUseCase exportHandoverPendingLabelUseCase,
      SavedStateHandle savedStateHandle) {
    return new Handover_PendingDetailViewModel(handoverPendingDetailUseCase, addHandoverPendingLabelUseCase, exportHandoverPendingLabelUseCase, savedStateHandle);
  }
}
