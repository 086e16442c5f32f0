/*
 * Gives subclasses one MCommonPoints endpoint client, built from secureRemote on first access and
 * then reused.
 */
package com.renrotix.mmodules.health.common.data

import com.renrotix.v4.mcore.data.MRemoteRepository

abstract class MBaseHealthRepository : MRemoteRepository() {

    val service: MCommonPoints by lazy {
        this.secureRemote.createService(MCommonPoints::class.java)
    }
}
