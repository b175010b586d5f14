/*
 * Gson-mapped holder for one nullable name read from the "name" key.
 */
package com.za.epost.manager.presentation.others.post_office

import com.google.gson.annotations.SerializedName

data class SecondPersonOffice(

    @SerializedName("name")
    var name : String?

)
