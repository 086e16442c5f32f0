/*
 * Holds an affiliate record parsed from JSON by a Moshi-generated adapter and converts it into the
 * non-null CCAffiliate model.
 */
package com.renrotix.cajacusco.shared.common.data.affiliate

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CCAffiliateDTO(
    val idaffiliateinfo: Long?=-1L,
    val idaffiliate: String?="",
    val name: String?="",
    val lastname: String?="",
    val photo: String?="",
    val email: String?="",
    val location: String?="",
    val phone: String?="",
    val state: Int?=-1,
    val terms: Int?=-1,
    val idrol: Int?=-1,
    val idposition: Int?=-1,
    val idboss: Int?=-1,
    val idocupationalgroup: Int?=-1,
    val position: String?="",
    val area: String?="",
    val region: String?="",
    val nameboss: String?="",
    val lastnameboss: String?="",
){
    /**
     * A missing JSON key keeps the default, but an explicit null still arrives as null; the elvis
     * fallbacks map it to the same -1 or empty-string values, so CCAffiliate never gets null.
     * Arguments are positional, so their order must follow CCAffiliate's constructor.
     */
    fun toAffiliate() = CCAffiliate(
        idaffiliateinfo ?: -1L,
        idaffiliate ?: "",
        name ?: "",
        lastname ?: "",
        photo ?: "",
        email ?: "",
        location ?: "",
        phone ?: "",
        state ?: -1,
        terms ?: -1,
        idrol ?: -1,
        idposition ?: -1,
        idboss ?: -1,
        idocupationalgroup ?: -1,
        position ?: "",
        area ?: "",
        region ?: "",
        nameboss ?: "",
        lastnameboss ?: ""
    )
}
