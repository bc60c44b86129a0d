/*
 * Builds a paywall screen for the first premium config in AdSettings and starts its purchase
 * through PurchaseManager. initViews registers the activity as the PurchaseManager listener. It
 * then reads the product's price, currency, billing period and any free offer phase, and turns
 * them into the button text and trial line. Period strings are parsed as ISO periods with Joda
 * Period, and getPeriodLabel maps them to localized unit labels. Leaving through finishWithResult,
 * which the close button calls, sets the ad flag from purchasesChanged and restarts MainActivity
 * as a fresh task.
 */
package norririx.vn.mobile.sub

import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import norririx.vn.mobile.sub.model.PremiumConfig
import app.ui.base.BaseActivity
import app.purchase.PurchaseManager
import app.ads.ShowAds
import app.binding.MaterialButtonRowBindingBase
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.PurchaseListener
import org.joda.time.Period
import adconfig.AdFeatureFlags.AdSettings

class SubscriptionActivity : BaseActivity<MaterialButtonRowBindingBase>(R.layout.activity_subscription), PurchaseListener {

    override fun initViews() {
        super.initViews()
        PurchaseManager.getInstance().listener = this

        // Only the first entry is used; an empty list or a non-PremiumConfig entry throws here,
        // before any view is set.
        val config = AdSettings.premiumConfigs[0] as PremiumConfig
        val productId = config.id
        // The type code passed to the price and currency lookups is 2 for subscriptions and 1
        // otherwise.
        val productType = if (config.isSubscription) 2 else 1
        val purchaseManager = PurchaseManager.getInstance()
        // Any lookup or formatting failure, including an unknown currency code rejected by
        // Currency.getInstance, or a blank currency code, leaves priceStr empty instead of
        // crashing the screen.
        var priceStr = try {
            // Prices arrive in micros, so 4990000 becomes 4.99, formatted with the currency's own digits.
            val rawPrice = PurchaseManager.getInstance().getPrice(productType, productId) / 1E06
            val currencyCode = purchaseManager.getCurrencyCode(productType, productId)
            if (currencyCode.isNotEmpty()) {
                val currencyFormat = NumberFormat.getCurrencyInstance()
                currencyFormat.currency = Currency.getInstance(currencyCode)
                currencyFormat.format(rawPrice)
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        } ?: ""

        // billing period of the free phase that is billed once
        val firstPrice: String = run {
            try {
                val productDetails = PurchaseManager.getInstance().productDetailsMap[config.id]
                // The first matching phase across all offers wins; for example, a phase with price
                // 0 and one cycle of "P1W" yields "P1W", and with no match the result stays empty.
                productDetails?.subscriptionOfferDetails?.forEach { offer ->
                    offer.pricingPhases.pricingPhaseList.forEach { phase ->
                        if (phase.priceAmountMicros == 0L && phase.billingCycleCount == 1) {
                            return@run phase.billingPeriod
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ""
        }
        val firstPeriod = getPeriodLabel(firstPrice)
        // Takes the count of the largest nonzero unit, so "P3D" gives 3 and "P1M" gives 1; a
        // string that fails to parse gives 0.
        val trialPeriod = try {
            val period = Period.parse(firstPrice)
            when {
                period.years > NO_VALUE -> period.years
                period.months > NO_VALUE -> period.months
                period.weeks > NO_VALUE -> period.weeks
                period.days > NO_VALUE -> period.days
                else -> NO_VALUE
            }
        } catch (e: Exception) {
            NO_VALUE
        }
        // For a subscription the title is the price followed by its billing unit label, for
        // example the price plus "month"; for a one-time product it is just the price.
        val title = if (config.isSubscription) getString(R.string.subscription, priceStr, getPeriodLabel(PurchaseManager.getInstance().getPeriod(config.id))) else priceStr

        // add notice auto renewal
        if (config.isSubscription) {
            val noticeIntroduce = PurchaseManager.getInstance().getPeriod(config.id)
            var label = ""
            try {
                // Unlike getPeriodLabel, day-based periods get no label here, so the notice is
                // built with an empty label.
                val period = Period.parse(noticeIntroduce)
                label = when {
                    period.years > NO_VALUE -> getString(R.string.yearly)
                    period.months > NO_VALUE -> getString(R.string.monthly)
                    period.weeks > NO_VALUE -> getString(R.string.weekly)
                    else -> ""
                }
            } catch (e: Exception) {
            }
            // From here priceStr holds the auto-renew notice, which the button shows when there is
            // no free phase, while title keeps the bare price.
            priceStr = getString(R.string.notice_sub, label, priceStr)
        }

        val isShowSpecialPrice = firstPrice.isNotEmpty()

        binding.tvTrial.visibility = if (isShowSpecialPrice) View.VISIBLE else View.GONE
        // With a free phase, the button shows a fixed call to action and the trial line carries
        // the price; otherwise the trial line is hidden.
        binding.btnSubscription.text = if (isShowSpecialPrice) getString(R.string.subscription_after_now) else priceStr
        binding.tvTrial.text = resources.getString(R.string.content_subscription, trialPeriod, firstPeriod, title)
        binding.textBottomPremium.text =  Html.fromHtml(getString(R.string.term_of_use), Html.FROM_HTML_MODE_LEGACY)
        binding.textPrivacy.text =  Html.fromHtml(getString(R.string.privacy_policy), Html.FROM_HTML_MODE_LEGACY)
        binding.btnSubscription.setOnClickListener {
            PurchaseManager.getInstance().purchase(this, config.id)
       }
        binding.btnClose.setOnClickListener {
            finishWithResult("close", "user_back")
        }
        // The close button stays hidden for one second after setup; lifecycleScope cancels the
        // wait if the activity is destroyed first.
        lifecycleScope.launch {
            binding.btnClose.visibility = View.INVISIBLE
            delay(1000)
            binding.btnClose.visibility = View.VISIBLE
        }

        binding.textPrivacy.setOnClickListener{
            privacyPolicy()
        }

        binding.textBottomPremium.setOnClickListener {
            termOfUse()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }

    // convert subscription description
    fun getPeriodLabel(firstPeriod: String): String {
        var firstPeriodText = ""
        try {
            val period = Period.parse(firstPeriod)
            firstPeriodText = when {
                period.years > NO_VALUE -> getString(R.string.year)
                period.months > NO_VALUE -> getString(R.string.month)
                period.weeks > NO_VALUE -> getString(R.string.week)
                period.days > NO_VALUE -> getString(R.string.day)
                else -> ""
            }
        } catch (e: Exception) {
        }
        return firstPeriodText
    }

    override fun finishWithResult(resultCode: String, resultData: String) {
        Log.d("qvk23", "result $resultCode, $resultData")

        // The flag is set regardless of resultCode, before MainActivity starts; the clear-task
        // flags then remove this screen and everything beneath it from the back stack.
        ShowAds.set(!PurchaseManager.getInstance().purchasesChanged)
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(mainIntent)
        finish()
    }
}
