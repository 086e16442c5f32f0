/*
 * Holds one FAQ section with non-null fields and its detail entries, and is Serializable as a Java
 * object.
 */
package com.renrotix.cajacusco.shared.common.data.faq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CCFaq(
    val image: String,
    val title: String,
    val color: String,
    val detail: List<CCFaqDetail>
) : Serializable {
    /**
     * The no-argument constructor fills in empty strings and an empty detail list.
     */
    constructor() : this("", "", "", emptyList())
}
