/*
 * Provides one shared instance each of the preferences DataStore, Gson, OkHttpClient, the Retrofit
 * OfficerApi and the officer repository for the whole app. Dagger fills each provider's parameters
 * from the other providers, so the API uses this client and this Gson, and the repository uses
 * this API and this DataStore.
 */
package com.za.epost.manager.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.Gson
import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.data.repository.OfficerRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Only one DataStore may be active per file, and the singleton scope keeps it to one for
     * officer_prefs.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("officer_prefs") }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * ApiConstants.BASE_URL is read once, here, so a later change to officer.base.url does not
     * reach this API instance.
     */
    @Provides
    @Singleton
    fun provideOfficerApi(client: OkHttpClient, gson: Gson): OfficerApi = Retrofit.Builder()
        .baseUrl(ApiConstants.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(OfficerApi::class.java)

    /**
     * Binds the data-layer OfficerRepository to the domain interface that shares its simple name,
     * which is why the return type is written in full.
     */
    @Provides
    @Singleton
    fun provideOfficerRepository(
        api: OfficerApi,
        dataStore: DataStore<Preferences>
    ): com.za.epost.manager.domain.repository.OfficerRepository = OfficerRepository(api, dataStore)
}
