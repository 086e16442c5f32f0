/*
 * Holds one FAQ as the server's JSON sends it, read by a generated Moshi adapter, and turns it
 * into the domain MFaq.
 */
package com.renrotix.mmodules.faq.data

import com.renrotix.v4.mcore.domain.MFaq
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MFaqDTO (

    @Json(name = "idfaq") val idfaq: Long? = -1,
    @Json(name = "faqs") val faqs: String? = "",
    @Json(name = "answer") val answer: String? = ""

)  {

    /**
     * Any null field becomes -1 or an empty string.
     */
    fun toFAQ () : MFaq {
        return MFaq(id = idfaq ?: -1, question =  faqs ?: "", answer =  answer ?: "")
    }

}
