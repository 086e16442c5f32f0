package com.renrotix.v4.mcore.core.enums

/**
 * Keys of a push notification's data payload, which reach the launched activity as extras.
 */
enum class MNotificationKeyExtrasEnum(val key: String) {
    ARG_ACTION("action"),
    ARG_FUNCTIONALITY_ID("idfunctionality"),
    ARG_NEW_ID("idnews"),
    ARG_URL("url")
}
