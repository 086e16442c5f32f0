/*
 * Holds a home endpoint service that is built from secureRemote on first access.
 */
package com.renrotix.mmodules.home.data

import com.renrotix.v4.mcore.data.MRemoteRepository

class MHomeRepository : MRemoteRepository() {
    private val service: MHomeEndPoints by lazy {
        secureRemote.createService(MHomeEndPoints::class.java)
    }

}
