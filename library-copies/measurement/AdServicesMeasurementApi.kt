package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import G.g_2
import com.applovin.impl.sdk.E_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turns MeasurementManager's callback calls into suspend functions with
 * suspendCancellableCoroutine.
 */
class AdServicesMeasurementApi(
    context: Context,
) : com.facebook.applinks.b_2() {
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * The caller stays suspended until the continuation handed over in g_2 is resumed.
     */
    override suspend fun d(): Int = suspendCancellableCoroutine {
        measurementManager.getMeasurementApiStatus(
            l.a_2(5), g_2(it)
        )
    }

    /**
     * A null event makes registerSource record a view rather than a click.
     */
    override suspend fun m(uri: Uri, event: InputEvent?) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerSource(
                uri, event, l.a_2(2), g_2(it)
            )
        }
    }

    override suspend fun n(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerTrigger(
                uri, l.a_2(6), g_2(it)
            )
        }
    }

    override suspend fun c(request: r1.a_2) {
        suspendCancellableCoroutine<Any> {
            measurementManager.deleteRegistrations(
                E_2.n(request), l.a_2(5), g_2(it)
            )
        }
    }

    override suspend fun o(request: r1.c_2) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerWebSource(
                E_2.A(request), l.a_2(5), g_2(it)
            )
        }
    }

    override suspend fun p(request: r1.d_2) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerWebTrigger(
                E_2.D(request), l.a_2(5), g_2(it)
            )
        }
    }
}
