/*
 * Mirrors MSearch, except that each list may be null. toMSearch turns this form into MSearch and
 * never leaves a null list behind.
 */
package com.renrotix.mmodules.search.data

import com.renrotix.mmodules.contacts.data.MContactDTO
import com.renrotix.mmodules.faq.data.MFaqDTO
import com.renrotix.mmodules.health.common.data.MCoverageDTO
import com.renrotix.mmodules.health.common.data.MProviderDTO
import com.renrotix.mmodules.health.data.MServiceDTO

/**
 * The empty defaults apply only when an argument is left out, so a caller can still pass null for
 * any list.
 */
data class MSearchDTO(
    val suppliers: List<MProviderDTO>? = emptyList(),
    val contacts: List<MContactDTO>? = emptyList(),
    val faqs: List<MFaqDTO>? = emptyList(),
    val coverage: List<MCoverageDTO>? = emptyList(),
    val services: List<MServiceDTO>? = emptyList()
){
    fun toMSearch(): MSearch {
        // Each list is mapped element by element with its own converter, which keeps the order. A
        // null list becomes empty: null faqs gives faqs = emptyList(), and two contact DTOs give
        // two MContact in the same order.
        return MSearch(
            suppliers = suppliers?.map { it.toProvider() } ?: emptyList(),
            contacts = contacts?.map { it.toMContact() } ?: emptyList(),
            faqs = faqs?.map { it.toFAQ() } ?: emptyList(),
            coverage = coverage?.map{ it.toCoverage()} ?: emptyList(),
            services = services?.map { it.toMService() } ?: emptyList(),
        )
    }
}
