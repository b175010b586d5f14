package com.za.epost.manager.common

import androidx.room.RoomDatabase

/**
 * Room generates the implementation; DAO access goes only through errorDao.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun errorDao(): ErrorDao
}
