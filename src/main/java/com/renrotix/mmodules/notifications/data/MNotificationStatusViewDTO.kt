/*
 * JSON form of the hidden and viewed lists, read through a Moshi-generated adapter.
 */
package com.renrotix.mmodules.notifications.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MNotificationStatusViewDTO(
    val hidden: List<Int>? = emptyList(),
    val viewed: List<Int>? = emptyList()
) {
    /**
     * A list that JSON gives as explicit null becomes empty here.
     */
    fun toStatusView() = MNotificationStatusView(
        hidden = hidden ?: emptyList(),
        viewed = viewed ?: emptyList()
    )
}
