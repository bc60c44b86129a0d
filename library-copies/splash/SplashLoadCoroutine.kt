/*
 * Connects a billing client to the Play Store billing service and tells stateListener the outcome,
 * choosing the path from the client's current state. An already valid connection, and a client
 * that is connecting or closed, each report a result at once without binding. Otherwise the client
 * is marked as connecting, and the Play Store billing service is looked up with
 * queryIntentServices and bound through an explicit intent. A successful bind returns without
 * reporting. Every failure resets the state and reports the same result, with a code for its path
 * sent to the logger.
 */
package splash

import B3.w_2
import B3.x_2
import B3.z_2
import android.content.ComponentName
import android.content.Intent
import com.google.android.gms.internal.play_billing.zzb

// SplashLoadCoroutine.loadSplash(): Play Billing's BillingClient.startConnection, inlined by R8 (the app calls
// client.startConnection(stateListener) instead).
            // Connects the billing client to the Play Store billing service
            run connect@{
                // The log messages show that state 1 means connecting and state 3 means closed.
                // When the connection is already valid, success is reported at once and nothing is
                // rebound.
                if (client.a()) {
                    zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                    val logger = client.f
                    val event = x_2.b(6)
                    (logger as f.c_2).P(event)
                    stateListener.onBillingSetupFinished(z_2.i)
                } else if (client.a == 1) {
                    zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                    val logger = client.f
                    val result = z_2.d
                    // Each failing branch logs its own code with 6: 37 here, 38 when closed, and
                    // 41, 1, 40 or 39 after a failed setup.
                    val event = x_2.a(37, 6, result)
                    (logger as f.c_2).O(event)
                    stateListener.onBillingSetupFinished(result)
                } else if (client.a == 3) {
                    zzb.zzk(
                        "BillingClient",
                        "Client was already closed and can't be reused. Please create another instance."
                    )
                    val logger = client.f
                    val result = z_2.j
                    val event = x_2.a(38, 6, result)
                    (logger as f.c_2).O(event)
                    stateListener.onBillingSetupFinished(result)
                } else {
                    // The state is set to connecting before binding, so a repeat call during setup
                    // takes the "already connecting" branch.
                    client.a = 1
                    zzb.zzj("BillingClient", "Starting in-app billing setup.")
                    client.h = w_2(client, stateListener)
                    // setPackage limits resolution to the Play Store package, so only its service
                    // can match.
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services = client.e.packageManager.queryIntentServices(intent, 0)
                    // 41 stays when no service resolves. 1 is used when a service resolves without
                    // service info, 40 when the package or name is wrong, and 39 when the bind is
                    // refused.
                    var errorCode = 41
                    if (services != null && !services.isEmpty()) {
                        // Only the first resolved service is tried.
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                // The copy gets the explicit component, which leaves the query
                                // intent unchanged.
                                val serviceIntent = Intent(intent)
                                serviceIntent.component = component
                                serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                                // After a successful bind, the result is reported later through h,
                                // not here.
                                if (client.e.bindService(serviceIntent, client.h, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.")
                                    // Leaving here skips the reset below, so client.a stays 1
                                    // after a successful bind.
                                    return@connect
                                }
                                zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                                errorCode = 39
                            } else {
                                zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                                errorCode = 40
                            }
                        } else {
                            errorCode = 1
                        }
                    }
                    // Every failed path resets the state to 0, so a later call can try connecting
                    // again.
                    client.a = 0
                    zzb.zzj("BillingClient", "Billing service unavailable on device.")
                    val logger = client.f
                    val result = z_2.c
                    // All failures report the same result z_2.c and differ only in the logged
                    // code, e.g. 41 when nothing resolved.
                    val event = x_2.a(errorCode, 6, result)
                    (logger as f.c_2).O(event)
                    stateListener.onBillingSetupFinished(result)
                }
            }
