/*
 * Holds search results as five separate lists: providers, contacts, FAQ details, coverage entries
 * and services. It has no logic of its own.
 */
package com.renrotix.cajacusco.shared.common.data.search

import androidx.annotation.Keep
import com.renrotix.cajacusco.shared.common.data.contact.CCContact
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.v4.mcore.domain.MCoverage
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MService

@Keep
data class CCSearch(
    val suppliers: List<MProvider>,
    val contacts: List<CCContact>,
    val faqs: List<CCFaqDetail>,
    val coverage: List<MCoverage>,
    val services: List<MService>
)
