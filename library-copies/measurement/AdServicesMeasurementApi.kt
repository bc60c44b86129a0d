/*
 * Adapts the platform MeasurementManager to the androidx measurement API by turning each
 * callback-based platform call into a suspend function. Every override suspends the caller with
 * suspendCancellableCoroutine and passes the continuation, wrapped by g_2, as the platform call's
 * last argument. The three request-based methods first convert their androidx request with E_2.
 * The only shared state is the manager reference.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import G.g_2
import com.applovin.impl.sdk.E_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Turns MeasurementManager's callback calls into suspend functions with
 * suspendCancellableCoroutine.
 */
class AdServicesMeasurementApi(
    context: Context,
) : androidx.privacysandbox.ads.adservices.measurement.MeasurementManager() {
    /**
     * Looked up once at construction, so every method calls through this same instance.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * The caller stays suspended until the continuation handed over in g_2 is resumed.
     */
    override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine {
        // The Int returned is whatever value the continuation is resumed with, and the lambda's
        // type is inferred from that return type.
        measurementManager.getMeasurementApiStatus(
            l.a_2(5), g_2(it)
        )
    }

    /**
     * A null event makes registerSource record a view rather than a click.
     */
    override suspend fun registerSource(uri: Uri, event: InputEvent?) {
        // Any is given explicitly because the function returns Unit and the resumed value is
        // discarded.
        suspendCancellableCoroutine<Any> {
            measurementManager.registerSource(
                uri, event, l.a_2(2), g_2(it)
            )
        }
    }

    /**
     * Unlike registerSource, this call takes no InputEvent.
     */
    override suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerTrigger(
                uri, l.a_2(6), g_2(it)
            )
        }
    }

    override suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            // E_2.n turns the androidx DeletionRequest into the argument the platform method
            // takes.
            measurementManager.deleteRegistrations(
                E_2.n(request), l.a_2(5), g_2(it)
            )
        }
    }

    override suspend fun registerWebSource(request: WebSourceRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerWebSource(
                E_2.A(request), l.a_2(5), g_2(it)
            )
        }
    }

    override suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest) {
        suspendCancellableCoroutine<Any> {
            measurementManager.registerWebTrigger(
                E_2.D(request), l.a_2(5), g_2(it)
            )
        }
    }
}
