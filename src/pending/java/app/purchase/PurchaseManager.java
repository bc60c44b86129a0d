package app.purchase;

import billing.BillingConnection;
import billing.FlowParams;
import billing.FlowParamsBuilder;
import billing.OfferDetails;
import billing.PhasePrice;
import billing.ProductInfo;

import collect.ImmutableItems;
import collect.SingleItemList;

import android.content.res.TypedArray;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;

import norririx.vn.mobile.sub.SubscriptionActivity;

import config.DevFlags;

import core.ViewAdapter;

import events.AdjustEventSucceededListener;

import handlers.PurchaseDialogHandler;

import listeners.ReadyListener;

import offers.ProductParamsBuilder;

import params.UpdateOptions;

import tasks.TimeoutTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PurchaseManager {
    public static PurchaseManager instance;
    public ArrayList subscriptionItems;
    public ArrayList inAppItems;
    public List productList;
    public PurchaseDialogHandler purchaseHandler;
    public ReadyListener readyListener;
    public BillingConnection billingClient;
    public List inAppDetailsList;
    public List subscriptionDetailsList;
    public boolean billingReady;
    public int purchaseType;
    public Handler handler;
    public TimeoutTask timeoutTask;
    public Boolean setupFinished = Boolean.FALSE;
    public final HashMap inAppDetails = new HashMap();
    public final HashMap subscriptionDetails = new HashMap();
    public String selectedProductId = "";
    public boolean inAppQueried = false;
    public boolean subsQueried = false;
    public boolean purchasesChanged = false;
    public final ArrayList subscribedPurchases = new ArrayList();
    public final ArrayList inAppPurchases = new ArrayList();
    public final AdjustEventSucceededListener purchasesUpdatedListener = new AdjustEventSucceededListener(this, 19);
    public final ViewAdapter billingStateListener = new ViewAdapter(this, 17);

    public static PurchaseManager getInstance() {
        if (instance == null) {
            instance = new PurchaseManager();
        }
        return instance;
    }

    public final String getTitle(int type, String productId) {
        String title;
        ProductInfo productDetails;
        if (type == 1) {
            productDetails = (ProductInfo) inAppDetails.get(productId);
            title = "";
            if (productDetails != null) {
                title = productDetails.getOneTimeOffer().title;
            }
        } else {
            productDetails = (ProductInfo) subscriptionDetails.get(productId);
            title = "";
            if (productDetails != null) {
                List offerDetailsList = productDetails.offers;
                title = ((PhasePrice) util.ListAccess.fromEnd(((OfferDetails) offerDetailsList.get(offerDetailsList.size() - 1)).pricing.phases, 1)).title;
            }
        }
        return title;
    }

    public final String getFirstDescription(String productId) {
        String description = "";

        try {
            ProductInfo productDetails = (ProductInfo) subscriptionDetails.get(productId);

            if (productDetails != null) {
                List offerDetailsList = productDetails.offers;
                if (offerDetailsList != null) {
                    Object firstPhase = ((OfferDetails) offerDetailsList.get(offerDetailsList.size() - 1)).pricing.phases.get(0);
                    description = ((PhasePrice) firstPhase).description;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return description;
    }

    public final double getPrice(int type, String productId) {
        double price = 0.0;
        ProductInfo productDetails;
        if (type == 1) {
            productDetails = (ProductInfo) inAppDetails.get(productId);
            if (productDetails != null) {
                price = productDetails.getOneTimeOffer().price;
            }
        } else {
            productDetails = (ProductInfo) subscriptionDetails.get(productId);
            if (productDetails != null) {
                List offerDetailsList = productDetails.offers;
                price = ((PhasePrice) util.ListAccess.fromEnd(((OfferDetails) offerDetailsList.get(offerDetailsList.size() - 1)).pricing.phases, 1)).price;
            }
        }
        return price;
    }

    public final void purchase(SubscriptionActivity activity, String productId) {
        if (this.inAppDetailsList == null) {
            return;
        }
        ProductInfo selectedDetails = (ProductInfo) inAppDetails.get(productId);
        if (DevFlags.enabled) {
            PurchaseDialogHandler product = purchaseHandler;
            TypedValue typedValue = new TypedValue();
            int themeResId;

            if (activity.getTheme().resolveAttribute(2130968762, typedValue, true)) {
                themeResId = typedValue.resourceId;
            } else {
                themeResId = 2132083425;
            }
            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(activity,
                    themeResId);
            subscriptionDialog.dismissible = true;
            subscriptionDialog.dismissOnTouchOutside = true;
            subscriptionDialog.callback = new dialogs.SheetCallback(subscriptionDialog);
            subscriptionDialog.getDialogDelegate().requestFeature(1);
            TypedArray attributes = subscriptionDialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969129});
            subscriptionDialog.themeFlag = attributes.getBoolean(0, false);
            TypedArray repeatedAttributes = subscriptionDialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130969129});
            subscriptionDialog.themeFlag = repeatedAttributes.getBoolean(0, false);
            subscriptionDialog.skuDetails = selectedDetails;
            subscriptionDialog.mode = 1;
            subscriptionDialog.productDetails = product;
            subscriptionDialog.show();
            return;
        }

        if (selectedDetails == null) {
            return;
        }
        Log.d("PurchaseEG", "purchase: " + selectedDetails);
        selectedProductId = productId;
        purchaseType = 1;
        ProductParamsBuilder boobs = new ProductParamsBuilder();
        boobs.productDetails = selectedDetails;
        if (selectedDetails.getOneTimeOffer() != null) {
            String offerToken = selectedDetails.getOneTimeOffer().offerToken;
            if (offerToken != null) {

                boobs.offerToken = offerToken;
            }
        }

        SingleItemList productParams = ImmutableItems.of(boobs.build());
        FlowParamsBuilder bomd = new FlowParamsBuilder();
        UpdateOptions updateOptions = new UpdateOptions();
        updateOptions.mode = 0;
        updateOptions.subMode = 0;
        updateOptions.enabled = true;
        bomd.updateOptions = updateOptions;
        ArrayList productParamsList = new ArrayList(productParams);

        bomd.productParams = productParamsList;
        FlowParams flowParams = bomd.build();
        int launchResponse = this.billingClient.launchPurchase(activity, flowParams).responseCode;
    }
}
