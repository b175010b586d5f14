/*
 * Turns an exception into an AppError, testing for HTTP, then I/O, then JSON syntax, before a
 * generic fallback.
 */
package com.za.epost.manager.common

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import retrofit2.HttpException

object ErrorUtils {
    fun errorHandler(cause: Exception): AppError {
        if (cause is HttpException) {
            return try {
                // Parses the HTTP error body as an AppError, then sets its code to the status, so
                // a 404 response yields code "404".
                val error = Gson().fromJson(cause.response()?.errorBody()?.charStream(), AppError::class.java).apply {
                    code = cause.code().toString()
                }
                error
            } catch (e: Exception) {
                // An error body that can't be parsed yields the parse failure's message, still
                // paired with the HTTP status code.
                AppError(e.message.toString()).apply {
                    code = cause.code().toString()
                }
            }
        }

        if (cause is IOException) {
            return AppError("No Internet Connection", "-")
        }
        if (cause is JsonSyntaxException) {
            return AppError("Invalid Json Format", "-")
        }
        return AppError(cause.message.toString(), cause.toString())
    }

}
