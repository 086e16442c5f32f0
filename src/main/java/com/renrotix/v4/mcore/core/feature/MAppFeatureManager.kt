package com.renrotix.v4.mcore.core.feature

import com.renrotix.v4.mcore.core.model.MFeatureView

/**
 * This is the MAppFeatureManager implementation that is holding all the views
 * registered for the app.
 */
class MAppFeatureManager : MFeatureManager {
    private val featureViewMap: MutableMap<String, MFeatureView> = mutableMapOf()
    var featureViewList: List<MFeatureView> = emptyList()

    override fun addFeatureView(view: MFeatureView) {
        // single views are not supported by this implementation
        TODO()
    }

    /**
     * The list is replaced, but the map keeps entries from earlier calls. With duplicate ids, the
     * last view wins the map slot.
     */
    override fun addFeatureView(views: List<MFeatureView>) {
        featureViewList = views
        views.forEach {
            featureViewMap[it.id] = it
        }
    }

    override fun removeFeatureView(view: MFeatureView) {
        // Both the map and the list drop the view, so views() no longer lists it.
        featureViewMap.remove(view.id)
        featureViewList = featureViewList.filter { it.id != view.id }
    }

    override fun viewByFunctionality(functionality:Int): MFeatureView? {
        // When several views match, the last one in map insertion order is returned.
        return featureViewMap.asSequence()
            .lastOrNull { it.value.functionality == functionality }
            ?.component2()
    }

    override fun viewById(id: String): MFeatureView? {
        return featureViewMap[id]
    }

    override fun viewByName(name:String):MFeatureView? {
        return featureViewMap.asSequence()
            .lastOrNull { it.value.name == name }
            ?.component2()
    }

    override fun views(): List<MFeatureView> = featureViewList
}
