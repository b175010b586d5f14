/*
 * Declares the version-1 Room database holding ErrorLog rows, reached through errorDao.
 */
package com.za.epost.manager.common

import androidx.room.Database
import androidx.room.RoomDatabase
import com.za.epost.manager.domain.models.ErrorLog

@Database(entities = [ErrorLog::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun errorDao(): ErrorDao
}
