package com.renrotix.v4.mcore.data.common.enums

/**
 * Endpoints of the per-functionality JSON content (MJsonRepository.getDataJson).
 */
enum class MUrlEnum(val path: String) {
    URL_JSON("services/public/api/get_json"),
    URL_INIT("services/public/api/get_init")
}
