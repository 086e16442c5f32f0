package com.renrotix.mmodules.mhealth.providers.data

import com.renrotix.mmodules.health.common.data.enums.MLocationType
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MProviderType
import com.renrotix.v4.mcore.domain.MService

/**
 * The options of the providers' filter: the locations of a type under a parent, the provider types
 * and the services.
 */
interface MProviderFilterRepository {
    suspend fun fetchLocations(type: MLocationType, parentId: Int): MDataListResult<MProviderLocation>

    suspend fun fetchProviderType(): MDataListResult<MProviderType>

    suspend fun fetchServices(): MDataListResult<MService>
}
