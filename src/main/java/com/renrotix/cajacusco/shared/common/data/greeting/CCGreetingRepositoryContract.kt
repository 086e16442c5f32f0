/*
 * Suspend contract for loading greeting cards, sending a card with a recipient and message, and
 * loading the birthday, anniversary and trajectory lists for a given month, each wrapped in an
 * MDataListResult or MDataResult.
 */
package com.renrotix.cajacusco.shared.common.data.greeting

import androidx.annotation.Keep

import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult

@Keep
interface CCGreetingRepositoryContract {

    suspend fun getGreetingCards(): MDataListResult<CCGreetingCard?>

    suspend fun sendGreetingCards(cardId: Int, to: String, message: String): MDataResult<String?>

    suspend fun getGreetingBirthday(month: Int): MDataListResult<CCGreetingEvent?>

    suspend fun getGreetingAnniversary(month: Int): MDataListResult<CCGreetingAnniversary?>

    suspend fun getGreetingTrajectory(month: Int): MDataListResult<CCGreetingEvent?>

}
