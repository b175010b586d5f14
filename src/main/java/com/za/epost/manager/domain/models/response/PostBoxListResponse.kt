/*
 * Wraps a page of PostBoxResponse items with links and meta typed from the emoList package, not
 * the Links and Meta classes in this package.
 */
package com.za.epost.manager.domain.models.response

import com.google.gson.annotations.SerializedName

data class PostBoxListResponse(

    @SerializedName("data")
    var data: List<PostBoxResponse>?,
    @SerializedName("links")
    var links: com.za.epost.manager.domain.models.response.emoList.Links?,
    @SerializedName("meta")
    var meta: com.za.epost.manager.domain.models.response.emoList.Meta?

)
