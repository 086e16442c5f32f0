/*
 * A single no-argument callback; implementers react in onAcceptMessage().
 */
package com.renrotix.mmodules.mhealth.nutrition.dialogs

interface MNutritionDialogListener {
    fun onAcceptMessage()
}
