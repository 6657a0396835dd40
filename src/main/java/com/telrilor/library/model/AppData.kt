/*
 * Holds app-wide question data and an explore-subscription flag in one lazily created shared
 * instance.
 */
package com.telrilor.library.model

import android.content.Context
import com.telrilor.library.model.response.Questions

class AppData constructor(private var context: Context){

    companion object {
        private var mInstance: AppData? = null
        /**
         * get instance of AppData
         *
         * @return returns instance of AppData
         */
        @Synchronized
        fun getInstance(context: Context): AppData {
            // Only the first call's context is kept; later calls return the same instance whatever
            // context they pass.
            if (mInstance == null)
                mInstance = AppData(context)

            return mInstance as AppData
        }
    }
    var question = Questions()
    var isExploreSubscription = false

}
