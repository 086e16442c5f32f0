/*
 * Background worker enqueued once per data message. It only logs a line and reports success, so
 * the work never fails or retries.
 */
package com.renrotix.v4.mcore.fcm

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class MWorker(appContext: Context,
                workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {
    companion object {
        private const val TAG = "MyWorker"
    }
    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }
}
