package com.renrotix.v4.mcore.core.enums

/**
 * What a tapped push notification opens; the value travels in its [MNotificationKeyExtrasEnum.ARG_ACTION] key.
 */
enum class MNotificationEnum(val action: Int) {
    DEFAULT(0),
    FUNCTIONALITY(1),
    NEW(2),
    LINK(3)
}
