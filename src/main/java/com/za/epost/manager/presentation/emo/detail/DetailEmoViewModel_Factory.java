/*
 * Builds DetailEmoViewModel objects for Dagger from three providers: the view model's
 * SavedStateHandle, an EMO-detail use case and a preferences DataStore. The factory stores the
 * providers once. Each get() call pulls a value from every provider and constructs a new view
 * model, so whether the dependencies are shared depends on the providers' own scoping.
 */
package com.za.epost.manager.presentation.emo.detail;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.za.epost.manager.domain.use_case.EmoDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailEmoViewModel_Factory implements Factory<DetailEmoViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EmoDetailUseCase> emoDetailUseCaseProvider;

  /**
   * The name dataStroeProvider is used unchanged by the constructor, create and newInstance.
   * Renaming it means changing all of them.
   */
  private final Provider<DataStore<Preferences>> dataStroeProvider;

  public DetailEmoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmoDetailUseCase> emoDetailUseCaseProvider,
      Provider<DataStore<Preferences>> dataStroeProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.emoDetailUseCaseProvider = emoDetailUseCaseProvider;
    this.dataStroeProvider = dataStroeProvider;
  }

  @Override
  public DetailEmoViewModel get() {
    // Arguments are forwarded by position, so their order must match the DetailEmoViewModel
    // constructor: state handle, use case, data store.
    return newInstance(savedStateHandleProvider.get(), emoDetailUseCaseProvider.get(), dataStroeProvider.get());
  }

  public static DetailEmoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EmoDetailUseCase> emoDetailUseCaseProvider,
      Provider<DataStore<Preferences>> dataStroeProvider) {
    // Static equivalent of the constructor.
    return new DetailEmoViewModel_Factory(savedStateHandleProvider, emoDetailUseCaseProvider, dataStroeProvider);
  }

  /**
   * Lets a caller that already holds the dependencies construct the view model without going
   * through the providers.
   */
  public static DetailEmoViewModel newInstance(SavedStateHandle savedStateHandle,
      EmoDetailUseCase emoDetailUseCase, DataStore<Preferences> dataStroe) {
    return new DetailEmoViewModel(savedStateHandle, emoDetailUseCase, dataStroe);
  }
}
