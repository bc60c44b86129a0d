package splash

import B3.c_2
import B3.r_2
import B3.w_2
import B3.x_2
import B3.z_2
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import appconfig.AppConfig
import appupdate.AppUpdates
import norririx.vn.mobile.presenter.splash.SplashActivity
import billing.PurchaseItem
import app.purchase.PurchaseManager
import com.facebook.appevents.n_2
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import prefs.PreferencesProvider
import runmode.AppRunMode

/**
 * Loads config and ads in parallel, then sets up billing. It navigates either at once, or when
 * billing finishes, or after a 5-second timeout.
 */
suspend fun SplashActivity.loadSplash() {
    coroutineScope {
        val updateManager = AppUpdates.forActivity(this@loadSplash)
        val style = PreferencesProvider.get().updateApp
        val version = PreferencesProvider.get().updateAppVersion
        updateManager.style = style
        updateManager.versionCode = version
        updateManager.isRequired = false

        // Both tasks run concurrently. If either throws, awaitAll fails and the scope cancels the
        // other task.
        awaitAll(
            async { loadViewModel() },
            async { initAdsLauncher() }
        ).let {
            // If the config fetch returns false, ads and billing are skipped and the splash
            // navigates straight on. Otherwise isAd is the consent result from ad setup.
            val isAd = when (it[0]) {
                true -> {
                    it[1]
                }

                else -> {
                    navigateNext()
                    return@coroutineScope
                }
            }

            val allItemListPurchase = AppConfig.premiumConfigs
            // Subscriptions get type 2 and one-time products get type 1. The type later decides
            // between a subs query and an inapp query.
            val pair = allItemListPurchase.partition { it.isSubscription() }
            val item = arrayListOf<PurchaseItem>()
            pair.first.forEach {
                item.add(PurchaseItem(it.id, it.trialId, 2))
            }
            pair.second.forEach {
                item.add(PurchaseItem(it.id, it.trialId, 1))
            }

            val pm = PurchaseManager.getInstance()
            val application = this@loadSplash.application
            // Test mode adds the static test product id as a one-time product.
            if (AppRunMode.isTest) {
                item.add(
                    PurchaseItem(
                        "android.test.purchased",
                        "",
                        1
                    )
                )
            }
            pm.purchaseItems = item

            val inAppProducts = ArrayList<Any>()
            val subscriptionProducts = ArrayList<Any>()
            // Any type other than 1 is queried as a subscription.
            item.forEach { purchaseItem ->
                val type = purchaseItem.type
                val itemId = purchaseItem.itemId
                if (type == 1) {
                    val product = r_2()
                    product.a = itemId
                    product.b = "inapp"
                    inAppProducts.add(product.a())
                } else {
                    val product = r_2()
                    product.a = itemId
                    product.b = "subs"
                    subscriptionProducts.add(product.a())
                }
            }
            pm.listINAPId = inAppProducts
            Log.d(
                "PurchaseEG",
                "syncPurchaseItemsToListProduct: listINAPId ${pm.listINAPId.size}"
            )
            pm.listSubscriptionId = subscriptionProducts
            Log.d(
                "PurchaseEG",
                "syncPurchaseItemsToListProduct: listSubscriptionId ${pm.listSubscriptionId.size}"
            )

            val listener = pm.purchasesUpdatedListener
            // A missing context or purchases listener throws here, before any connection attempt,
            // and aborts the rest of the splash load.
            if (application == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (listener == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            val client = c_2(application, listener)
            pm.billingClient = client
            val stateListener = pm.billingClientStateListener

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
                    val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                    intent.setPackage("com.android.vending")
                    val services = client.e.packageManager.queryIntentServices(intent, 0)
                    // 41 stays when no service resolves. 1 is used when a service resolves without
                    // service info, 40 when the package or name is wrong, and 39 when the bind is
                    // refused.
                    var errorCode = 41
                    if (services != null && !services.isEmpty()) {
                        val serviceInfo = services[0].serviceInfo
                        if (serviceInfo != null) {
                            val packageName = serviceInfo.packageName
                            val name = serviceInfo.name
                            if ("com.android.vending" == packageName && name != null) {
                                val component = ComponentName(packageName, name)
                                val serviceIntent = Intent(intent)
                                serviceIntent.component = component
                                serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                                // After a successful bind, the result is reported later through h,
                                // not here.
                                if (client.e.bindService(serviceIntent, client.h, 1)) {
                                    zzb.zzj("BillingClient", "Service was bonded successfully.")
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
                    val event = x_2.a(errorCode, 6, result)
                    (logger as f.c_2).O(event)
                    stateListener.onBillingSetupFinished(result)
                }
            }

            val billingManager = PurchaseManager.getInstance()
            // The resumed state is read once here, and the listener receives this snapshot.
            val isResumed = this@loadSplash.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            // If billing has already finished, navigation happens now, but only while the activity
            // is resumed.
            if (billingManager.initBillingFinish) {
                n_2.G(!billingManager.isPurchased)
                if (isResumed) {
                    if (isAd) {
                        SplashActivity.showAdAndNavigate(this@loadSplash)
                    } else {
                        navigateNext()
                    }
                }
            } else {
                val billingListener = SplashBillingListener(billingManager, isResumed, isAd, this@loadSplash)
                Log.d("PurchaseEG", "setBillingListener: timeout 5000")
                billingManager.billingListener = billingListener
                // If setup completed before the listener was attached, the listener finishes at
                // once instead of waiting.
                if (billingManager.billingSetupDone) {
                    Log.d("PurchaseEG", "setBillingListener: finish")
                    billingListener.onBillingFinished()
                    billingManager.initBillingFinish = true
                } else {
                    // Handler() binds to the current thread's Looper and throws on a thread
                    // without one.
                    val handler = Handler()
                    billingManager.timeoutHandler = handler
                    // After 5000 ms the splash proceeds even if billing setup never reports. The
                    // handler and runnable are kept on the manager.
                    val timeout = Runnable {
                        billingListener.onBillingFinished()
                        billingManager.initBillingFinish = true
                    }
                    billingManager.timeoutRunnable = timeout
                    handler.postDelayed(timeout, 5000)
                }
            }
        }
    }
}
