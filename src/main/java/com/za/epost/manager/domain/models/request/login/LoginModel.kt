/*
 * Login request with credentials, device id and location; coordinates default to 0.0.
 */
package com.za.epost.manager.domain.models.request.login

data class LoginModel (
    var email : String? ,
    var password : String? ,
    var latitude: Double = 0.0 ,
    var longitude: Double = 0.0 ,
    var device_id: String?

)
