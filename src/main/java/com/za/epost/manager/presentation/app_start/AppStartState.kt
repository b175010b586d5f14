/*
 * Holds the user data shown at app start, defaulting to UserData() built with its own defaults.
 */
package com.za.epost.manager.presentation.app_start

import com.za.epost.manager.domain.models.UserData

data class AppStartState(
    val userData: UserData = UserData()
)
