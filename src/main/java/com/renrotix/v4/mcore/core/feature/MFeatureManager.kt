package com.renrotix.v4.mcore.core.feature

import com.renrotix.v4.mcore.core.model.MFeatureView

/**
 * Registry of the views declared in appConfig.json, looked up by id, name or functionality.
 */
interface MFeatureManager {
    fun addFeatureView(view: MFeatureView)
    fun addFeatureView(views: List<MFeatureView>)
    fun removeFeatureView(view: MFeatureView)
    fun viewByFunctionality(functionality: Int): MFeatureView?
    fun viewById(id: String): MFeatureView?
    fun viewByName(name: String): MFeatureView?
    fun views(): List<MFeatureView>
}
