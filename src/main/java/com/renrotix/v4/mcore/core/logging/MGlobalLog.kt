/*
 * Keeps one shared logger that stays silent until setUp(true) is called, then forwards d, i, e and
 * v messages to Logcat under a single tag.
 */
package com.renrotix.v4.mcore.core.logging

import android.util.Log

/**
 * Global logger that writes debug logs under the "MWrapperLog" tag once enabled
 * through [setUp]. Singleton implementation of [MLog].
 */
class MGlobalLog : MLog {
    companion object {
        private var mInstance: MGlobalLog? = null

        /**
         * Synchronized so that concurrent first calls create only one instance.
         */
        @Synchronized
        fun getInstance(): MGlobalLog {
            if (mInstance == null) {
                mInstance = MGlobalLog()
            }
            return mInstance!!
        }
    }

    private var isDebuggable = false

    /**
     * Only turns logging on; setUp(false) leaves an earlier true in place, so logging cannot be
     * switched off once enabled.
     */
    override fun setUp(debug: Boolean) {
        if (debug) {
            this.isDebuggable = true
        }
    }

    override fun d(any: Any?) {
        if (this.isDebuggable) {
            Log.d("MWrapperLog", any.toString())
        }
    }

    override fun i(any: Any?) {
        if (this.isDebuggable) {
            Log.i("MWrapperLog", any.toString())
        }
    }

    override fun e(any: Any?) {
        if (this.isDebuggable) {
            Log.e("MWrapperLog", any.toString())
        }
    }

    override fun v(any: Any?) {
        if (this.isDebuggable) {
            Log.v("MWrapperLog", any.toString())
        }
    }

}
