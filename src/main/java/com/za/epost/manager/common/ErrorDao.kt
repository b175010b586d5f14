/*
 * Room queries for ErrorLog rows: inserts, a full read, and deletes by entity or by tracking code.
 */
package com.za.epost.manager.common

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.za.epost.manager.domain.models.ErrorLog

@Dao
interface ErrorDao {

    @Insert
    fun insertAll(vararg users: ErrorLog)

    @Insert
    fun insert(list: List<ErrorLog>)

    @Query("SELECT * FROM ErrorLog")
    fun getAll(): List<ErrorLog>

    @Delete
    fun delete(errorLog: ErrorLog)

    /**
     * Removes every row with that tracking code; when none match, the table is left unchanged.
     */
    @Query("DELETE FROM ErrorLog WHERE tracking_code = :tracking_code")
    fun delete(tracking_code: String)
}
