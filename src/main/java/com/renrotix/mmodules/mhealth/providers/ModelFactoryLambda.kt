/*
 * Supplies the provider detail factory; each call builds a new MProviderRepository.
 */
package com.renrotix.mmodules.mhealth.providers

import com.renrotix.mmodules.mhealth.providers.data.MProviderRepository

val ModelFactoryLambda : () -> MProviderDetailModelFactory = {
    MProviderDetailModelFactory(MProviderRepository())
}
