/*
 * Drives splash startup: sets the update manager from preferences, then loads config and sets up
 * the ad network in parallel. If the config result is anything but true it navigates on; otherwise
 * it registers purchase products with PurchaseManager, opens a BillingClient connection, and
 * decides whether to show an ad once billing is ready. That decision happens now if billing
 * already finished, otherwise through a SplashBillingListener fired either at once or after a 5
 * second delay.
 */
package splash

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import adconfig.AdFeatureFlags.AdSettings
import appupdate.AppUpdates
import norririx.vn.mobile.presenter.splash.SplashActivity
import billing.PurchaseItem
import app.purchase.PurchaseManager
import app.ads.ShowAds
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import prefs.PreferencesProvider
import runmode.AppRunMode

suspend fun SplashActivity.loadSplash() {
    coroutineScope {
        val updateManager = AppUpdates.forActivity(this@loadSplash)
        val style = PreferencesProvider.get().updateApp
        val version = PreferencesProvider.get().updateAppVersion
        updateManager.style = style
        updateManager.versionCode = version
        updateManager.isRequired = false

        // Both tasks run concurrently; awaitAll keeps input order, so it[0] is the config result
        // and it[1] the ads result.
        awaitAll(
            async { loadViewModel() },
            async { initAdsLauncher() }
        ).let {
            val isAd = when (it[0]) {
                true -> {
                    it[1]
                }

                else -> {
                    navigateNext()
                    // Returning from coroutineScope skips all billing setup when the config did
                    // not load.
                    return@coroutineScope
                }
            }

            val allItemListPurchase = AdSettings.premiumConfigs
            // partition puts subscriptions first; they get type 2 and every other item type 1, and
            // that type later picks the subs or inapp product query.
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
            // In test run mode a test product id is appended as type 1, so it is queried as inapp.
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
            item.forEach { purchaseItem ->
                val type = purchaseItem.type
                val itemId = purchaseItem.itemId
                if (type == 1) {
                    inAppProducts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(itemId).setProductType("inapp").build())
                } else {
                    subscriptionProducts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(itemId).setProductType("subs").build())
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
            // Both checks throw before the client is built, so the exception leaves loadSplash
            // without navigating.
            if (application == null) {
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            if (listener == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }
            val client = BillingClient.newBuilder(application).setListener(listener).enablePendingPurchases().build()
            pm.billingClient = client
            val stateListener = pm.billingClientStateListener

            client.startConnection(stateListener)

            val billingManager = PurchaseManager.getInstance()
            // Resumed state is sampled once here and passed to the listener as a fixed value.
            val isResumed = this@loadSplash.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            if (billingManager.initBillingFinish) {
                // Ads are flagged on only for users without a purchase; navigation happens only if
                // the activity was resumed, otherwise this branch does nothing further.
                ShowAds.set(!billingManager.isPurchased)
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
                // If setup is already done the listener fires now; otherwise a runnable posted
                // 5000 ms later fires it, with handler and runnable stored on the manager.
                if (billingManager.billingSetupDone) {
                    Log.d("PurchaseEG", "setBillingListener: finish")
                    billingListener.onBillingFinished()
                    billingManager.initBillingFinish = true
                } else {
                    val handler = Handler()
                    billingManager.timeoutHandler = handler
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
