/*
 * There is one eager instance. Reading context before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package adsdk

import android.content.Context

/** AdMob state of the ad start: the context the SDK was initialised with. */
class AdmobManager private constructor() {
    lateinit var context: Context

    companion object {
        private val instance = AdmobManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
