/*
 * Keeps billing state for the whole app in one shared instance from getInstance. The configured
 * product lists drive the purchase and details queries. Details sit in two maps keyed by product
 * id, which the price, title, period and currency getters read and which purchase merges to find
 * what to buy. inAppQueried and subsQueried let the purchase listener fire the ready callback once
 * both owned-purchase queries have answered, and purchasesChanged records that an owned configured
 * product was found.
 */
package app.purchase;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import app.config.DevFlags;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;

import handlers.PurchaseDialogHandler;

import listeners.ReadyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class PurchaseManager {
    /**
     * Created by getInstance on first use.
     */
    public static PurchaseManager instance;
    public ArrayList subscriptionItems;
    public ArrayList inAppItems;
    public List productList;
    public PurchaseDialogHandler purchaseHandler;
    public ReadyListener readyListener;
    public BillingClient billingClient;
    public List inAppDetailsList;
    public List subscriptionDetailsList;
    /**
     * Set true when billing setup returns response code 0.
     */
    public boolean billingReady;
    /**
     * Type of the product last sent to the billing flow: 2 for a subscription, 1 otherwise.
     */
    public int purchaseType;
    public Handler handler;
    /**
     * Timeout work on handler, removed once both purchase queries have answered.
     */
    public Runnable timeoutTask;
    /**
     * Boxed flag that getBillingSetupDone unboxes, so it must not be set to null.
     */
    public Boolean setupFinished = Boolean.FALSE;
    /**
     * One-time product details by id; getProductDetailsMap lets subscriptionDetails win on a
     * shared id.
     */
    public final HashMap inAppDetails = new HashMap();
    public final HashMap subscriptionDetails = new HashMap();
    public String selectedProductId = "";
    /**
     * These two flags form the ready handshake: each query response sets its own flag and checks
     * the other.
     */
    public boolean inAppQueried = false;
    public boolean subsQueried = false;
    /**
     * Set true by the purchase listener when an owned purchase matches a configured product.
     */
    public boolean purchasesChanged = false;
    public final ArrayList subscribedPurchases = new ArrayList();
    public final ArrayList inAppPurchases = new ArrayList();
    /**
     * Both listeners hold this manager, so they update this instance's state.
     */
    public final PurchasesUpdatedListener purchasesUpdatedListener = new PurchaseResultListener(this);
    public final BillingClientStateListener billingStateListener = new BillingSetupListener(this);
    // Set by the splash's billing set-up (splash/SplashLoadCoroutine).
    /** The products configured for sale, as the splash read them from remote config. */
    public ArrayList purchaseItems;
    /** Whether the splash's wait for billing has ended. */
    public boolean initBillingFinish;

    public final ArrayList getListINAPId() {
        return inAppItems;
    }

    public final void setListINAPId(ArrayList products) {
        inAppItems = products;
    }

    public final ArrayList getListSubscriptionId() {
        return subscriptionItems;
    }

    public final void setListSubscriptionId(ArrayList products) {
        subscriptionItems = products;
    }

    public final BillingClientStateListener getBillingClientStateListener() {
        return billingStateListener;
    }

    public final ReadyListener getBillingListener() {
        return readyListener;
    }

    public final void setBillingListener(ReadyListener listener) {
        readyListener = listener;
    }

    public final boolean getBillingSetupDone() {
        return setupFinished;
    }

    public final Handler getTimeoutHandler() {
        return handler;
    }

    public final void setTimeoutHandler(Handler timeoutHandler) {
        handler = timeoutHandler;
    }

    public final Runnable getTimeoutRunnable() {
        return timeoutTask;
    }

    public final void setTimeoutRunnable(Runnable runnable) {
        timeoutTask = runnable;
    }

    /** Whether an owned purchase of a configured product was found (the same as purchasesChanged). */
    public final boolean isPurchased() {
        return purchasesChanged;
    }

    public final boolean isPremium() {
        return purchasesChanged;
    }

    public final PurchaseDialogHandler getListener() {
        return purchaseHandler;
    }

    public final void setListener(PurchaseDialogHandler listener) {
        purchaseHandler = listener;
    }

    /** The details of every queried product, one-time and subscription, by product id. */
    public final Map<String, ProductDetails> getProductDetailsMap() {
        HashMap<String, ProductDetails> map = new HashMap<>(inAppDetails);
        // putAll runs second, so a subscription entry replaces a one-time entry with the same id.
        map.putAll(subscriptionDetails);
        return map;
    }

    /** The currency of a product's price: type 1 one-time, otherwise the last phase of its last subscription offer. */
    public final String getCurrencyCode(int type, String productId) {
        // Any type other than 1 is looked up among subscriptions; an unknown id returns an empty
        // string.
        ProductDetails details = (ProductDetails) (type == 1 ? inAppDetails : subscriptionDetails).get(productId);
        if (details == null) {
            return "";
        }
        if (type == 1) {
            return details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode();
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // last throws NoSuchElementException if the offer or phase list is empty. With phases
        // [trial, recurring], the recurring phase's currency is returned.
        return CollectionsKt.last(CollectionsKt.last(offers).getPricingPhases().getPricingPhaseList()).getPriceCurrencyCode();
    }

    /** The billing period (ISO 8601, e.g. "P1M") of the last phase of a subscription's last offer, or "". */
    public final String getPeriod(String productId) {
        ProductDetails details = (ProductDetails) subscriptionDetails.get(productId);
        if (details == null) {
            return "";
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // Same last-of-last rule as getCurrencyCode, so a trial phase ahead of the recurring one
        // is skipped.
        return CollectionsKt.last(CollectionsKt.last(offers).getPricingPhases().getPricingPhaseList()).getBillingPeriod();
    }

    public static PurchaseManager getInstance() {
        // The first call creates the instance; later calls return the same one.
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public final String getTitle(int type, String productId) {
        String title;
        ProductDetails productDetails;
        if (type == 1) {
            productDetails = (ProductDetails) inAppDetails.get(productId);
            title = "";
            if (productDetails != null) {
                // Returns the formatted price string; missing details give an empty string.
                title = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        } else {
            productDetails = (ProductDetails) subscriptionDetails.get(productId);
            title = "";
            if (productDetails != null) {
                List offerDetailsList = productDetails.getSubscriptionOfferDetails();
                // Index size - 1 picks the last offer, the same one CollectionsKt.last would.
                title = ((ProductDetails.PricingPhase) CollectionsKt.last(((ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(offerDetailsList.size() - 1)).getPricingPhases().getPricingPhaseList())).getFormattedPrice();
            }
        }
        return title;
    }

    public final String getFirstDescription(String productId) {
        String description = "";

        try {
            ProductDetails productDetails = (ProductDetails) subscriptionDetails.get(productId);

            if (productDetails != null) {
                List offerDetailsList = productDetails.getSubscriptionOfferDetails();
                if (offerDetailsList != null) {
                    // Unlike the other getters, this reads the first pricing phase of the last
                    // offer, e.g. a trial period ahead of the recurring one.
                    Object firstPhase = ((ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(offerDetailsList.size() - 1)).getPricingPhases().getPricingPhaseList().get(0);
                    description = ((ProductDetails.PricingPhase) firstPhase).getBillingPeriod();
                }
            }
        } catch (Exception e) {
            // Any failure, such as an empty offer or phase list, is printed and the empty default
            // returned.
            e.printStackTrace();
        }

        return description;
    }

    public final double getPrice(int type, String productId) {
        double price = 0.0;
        ProductDetails productDetails;
        if (type == 1) {
            productDetails = (ProductDetails) inAppDetails.get(productId);
            if (productDetails != null) {
                // Micros are millionths of the currency unit: 4990000 comes back as 4990000.0,
                // meaning 4.99; no division is done here.
                price = productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            }
        } else {
            productDetails = (ProductDetails) subscriptionDetails.get(productId);
            if (productDetails != null) {
                List offerDetailsList = productDetails.getSubscriptionOfferDetails();
                price = ((ProductDetails.PricingPhase) CollectionsKt.last(((ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(offerDetailsList.size() - 1)).getPricingPhases().getPricingPhaseList())).getPriceAmountMicros();
            }
        }
        return price;
    }

    public final void purchase(Activity activity, String productId) {
        // Nothing happens until at least one details list is set.
        if (this.inAppDetailsList == null && this.subscriptionDetailsList == null) {
            return;
        }
        ProductDetails selectedDetails = getProductDetailsMap().get(productId);
        // In dev mode no billing flow runs: a bottom sheet shows the details, which may be null,
        // in mode 1.
        if (DevFlags.devMode) {
            PurchaseDialogHandler product = purchaseHandler;
            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(activity, 0);
            subscriptionDialog.skuDetails = selectedDetails;
            subscriptionDialog.mode = 1;
            subscriptionDialog.productDetails = product;
            subscriptionDialog.show();
            return;
        }

        // An id missing from both maps is ignored without logging.
        if (selectedDetails == null) {
            return;
        }
        Log.d("PurchaseEG", "purchase: " + selectedDetails);
        selectedProductId = productId;
        // Checked against subscriptionDetails, so an id in both maps counts as a subscription,
        // matching the merged map.
        purchaseType = subscriptionDetails.containsKey(productId) ? 2 : 1;
        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(selectedDetails);
        // A one-time offer token is used when present; otherwise a subscription uses its last
        // offer's token, the same offer the price getters read.
        if (selectedDetails.getOneTimePurchaseOfferDetails() != null) {
            String offerToken = selectedDetails.getOneTimePurchaseOfferDetails().getOfferToken();
            if (offerToken != null) {

                productParamsBuilder.setOfferToken(offerToken);
            }
        } else if (selectedDetails.getSubscriptionOfferDetails() != null) {
            productParamsBuilder.setOfferToken(CollectionsKt.last(selectedDetails.getSubscriptionOfferDetails()).getOfferToken());
        }

        List productParams = Collections.singletonList(productParamsBuilder.build());
        BillingFlowParams.Builder flowParamsBuilder = BillingFlowParams.newBuilder();
        ArrayList productParamsList = new ArrayList(productParams);

        flowParamsBuilder.setProductDetailsParamsList(productParamsList);
        BillingFlowParams flowParams = flowParamsBuilder.build();
        int launchResponse = this.billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
    }
}
