/*
 * Bottom sheet used in development mode to show one product's details in place of a real billing
 * flow. The caller sets skuDetails, mode and productDetails before show, since onCreate reads
 * them. Without details the sheet shows its layout with no text and no click handlers.
 */
package app.purchase;

import com.android.billingclient.api.ProductDetails;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import norririx.vn.mobile.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import handlers.PurchaseDialogHandler;

import java.util.List;

public final class SubscriptionDialog extends BottomSheetDialog {
    public ProductDetails skuDetails;
    public int mode;
    public PurchaseDialogHandler productDetails;

    public TextView closeView;
    public TextView titleView;
    public TextView priceView;
    public TextView periodView;
    public TextView nameView;

    public SubscriptionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.sheet_dev_purchase);
        this.titleView = this.findViewById(R.id.title_tv);
        this.priceView = this.findViewById(R.id.price_tv);
        this.periodView = this.findViewById(R.id.period_tv);
        this.nameView = this.findViewById(R.id.name_tv);
        this.closeView = this.findViewById(R.id.close_tv);
        if (skuDetails != null) {
            titleView.setText(skuDetails.getTitle());
            priceView.setText(skuDetails.getName());
            periodView.setText(skuDetails.getDescription());
            // Mode 1 needs one-time offer details; any other mode reads the first phase of the
            // first subscription offer, unlike the manager's getters, which use the last offer.
            if (mode == 1) {
                nameView.setText(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
            } else {
                List offerDetailsList = skuDetails.getSubscriptionOfferDetails();
                List pricingPhaseList = ((ProductDetails.SubscriptionOfferDetails) offerDetailsList.get(0)).getPricingPhases().getPricingPhaseList();
                nameView.setText(((ProductDetails.PricingPhase) pricingPhaseList.get(0)).getFormattedPrice());
            }

            closeView.setOnClickListener(new DialogClickListener(this, 0));
            Window dialogWindow = getWindow();
            View decorView = dialogWindow.getDecorView();
            // The submit button is found through the window's decor view rather than through the
            // sheet's own findViewById.
            View submitView = decorView.findViewById(R.id.btnSubmit);
            submitView.setOnClickListener(new DialogClickListener(this, 1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = this.getWindow();
        // Set in onStart, once the window exists, so the sheet spans the full width and is only as
        // tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
