/*
 * Supplies the factory for MDoctorsSettingsViewModel; the settings dialog uses instance as its
 * factoryProducer.
 */
package com.renrotix.mmodules.mhealth.doctors

import androidx.lifecycle.ViewModelProvider
import com.renrotix.mmodules.health.common.data.MLocationRepository
import com.renrotix.mmodules.health.common.data.MSpecialtiesRepository
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository

class ViewModelFactory : () -> ViewModelProvider.Factory {
    /**
     * Each call builds a new view model with new location, specialty and local repositories, then
     * wraps it with createFactory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return MDoctorsSettingsViewModel(
            MLocationRepository(),
            MSpecialtiesRepository(),
            MLocalRepository()
        ).createFactory()
    }

    companion object {
        /**
         * One shared function object; the repositories are still created anew on every invoke.
         */
        val instance = ViewModelFactory()
    }
}
