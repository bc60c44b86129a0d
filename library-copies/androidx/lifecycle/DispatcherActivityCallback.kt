/*
 * Passes each newly created activity to ActivityInitializer.initialize; every other lifecycle
 * callback comes unchanged from EmptyActivityLifecycleCallbacks.
 */
package androidx.lifecycle

import activityinit.ActivityInitializer
import android.app.Activity
import android.os.Bundle

class DispatcherActivityCallback : EmptyActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs for every activity created while these callbacks are registered.
        ActivityInitializer.initialize(activity)
    }
}
