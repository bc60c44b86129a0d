/*
 * adConfig stays null until something assigns it; testDeviceIds starts empty and is changed in
 * place.
 */
package app.application

import adconfig.AdConfig
import android.app.Application

/** Application base that holds the ad configuration and the ad test devices. */
abstract class CoreApplication : Application() {
    var adConfig: AdConfig? = null
    val testDeviceIds: MutableList<String> = ArrayList()
}
