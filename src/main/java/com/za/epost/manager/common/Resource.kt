/*
 * Result state: Success requires data, Loading and Error may carry some, and only Error holds an
 * AppError.
 */
package com.za.epost.manager.common

sealed class Resource<out T>(val data: T? = null, val appError: AppError? = null) {
    class Loading<T>(data: T? = null) : Resource<T>(data)
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(appError: AppError, data: T? = null) : Resource<T>(data, appError)
}
