/*
 * Acts as one adapter for many unrelated callbacks, chosen by the pair of target object and kind
 * tag. Most methods cast target to the single type their role expects, so the adapter must be
 * built with a matching target or the cast throws ClassCastException. build uses kind to pick a
 * loader and hands this adapter to it as fetcher factory. The convenience constructors fix the
 * tag: 7 for insets controllers, 24 for a recycling queue, 5 for a logger and 11 for a signing
 * source.
 */
package core;

import access.ViewCommand;

import animation.ComponentHolder;
import animation.ItemHook;
import animation.StateHook;

import app.onboarding.pager.PagerAccessibility;
import app.purchase.PurchaseManager;
import app.purchase.PurchaseUpdateListener;

import billing.BillingConnection;
import billing.BillingUtils;
import billing.ProductDetailsQuery;
import billing.ProductEntry;

import callbacks.Supplier;

import events.AdjustEventSucceededListener;

import fragments.FragmentListener;
import fragments.TrackedFragment;

import insets.LegacyInsetsController;
import insets.ModernInsetsController;
import insets.ViewRegistry;

import loaders.AssetLoader;
import loaders.AssetStreamFactory;
import loaders.ContentFetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.ResourceDefaults;
import loaders.ResourceLoader;
import loaders.UriLoader;

import mediation.NativeAdWrapper;

import pool.ObjectPool;

import providers.ValueProvider;

import recycling.RecycledEntry;

import results.ActivityOutcome;
import results.ResultCallback;

import runtime.RuntimeComponent;
import runtime.RuntimeConfig;
import runtime.RuntimeStore;

import sessions.AdjustSessionSucceededListener;

import shared.PurchaseQuery;

import signing.SigningSource;

import text.CharTable;

import tracking.AdjustEventFailedListener;

import videoads.VideoAdWrapper;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.ResultReceiver;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.data.o_2;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.WeakHashMap;

public final class ViewAdapter implements ItemHook, StateHook, ViewCommand, ResultCallback, Supplier, LoaderFactory,
        AssetStreamFactory, ContentFetcherFactory, FragmentListener, MediaViewListener, PAGNativeAdInteractionListener {
    /**
     * Final role object whose runtime type must suit whichever method is called on this adapter.
     */
    public final Object target;
    /**
     * Read by perform, build and toString to choose behavior; the other methods ignore it.
     */
    public int kind;

    public ViewAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Decodes a "data:image/...;base64," URL into a stream of its bytes
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        // Checks run in order: image prefix, then a comma, then a header ending in ;base64. For
        // example "data:image/png;base64,..." has header "data:image/png;base64" and passes, while
        // "data:image/png,..." fails only the last check.
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Flag 0 is Base64.DEFAULT; only the text after the first comma is decoded, and a
        // malformed payload makes decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), 0);
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final boolean perform(View view) {
        int kind = this.kind;
        // Kind 14 is the pager action; every other kind treats target as a SwipeDismissBehavior.
        switch (kind) {
            case 14:
                ViewPager2 viewPager2Inner = (ViewPager2) view;
                PagerAccessibility pagerFragment = (PagerAccessibility) target;
                // The current item comes from the view passed in, but c is called on the
                // fragment's own viewPager, and only when its t flag is set; this case always
                // reports the action as handled.
                int currentItem = viewPager2Inner.getCurrentItem();
                ViewPager2 pager = pagerFragment.viewPager;
                if (pager.t) {
                    pager.c(currentItem + 1);
                }

                return true;
            default:
                // If v rejects the view, nothing moves and false reports the action as not
                // performed.
                boolean canDismiss = ((SwipeDismissBehavior) target).v(view);
                int rtl = 0;
                if (canDismiss) {
                    WeakHashMap viewRegistry = ViewRegistry.cache;
                    int viewInt = view.getLayoutDirection();
                    if (viewInt == 1) {
                        rtl = 1;
                    }

                    // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. The view slides one full
                    // width left when d is 0 under RTL or d is 1 under LTR, otherwise right; e.g.
                    // a 300 px view with d 0 under LTR moves by +300.
                    view.offsetLeftAndRight(((SwipeDismissBehavior) target).d == 0 && rtl != 0 || ((SwipeDismissBehavior) target).d == 1 && rtl == 0 ? -view.getWidth() : view.getWidth());
                    // Hidden by zero alpha after the move; the listener, if any, is told
                    // afterwards.
                    view.setAlpha(0.0F);
                    if (((SwipeDismissBehavior) target).getListener() != null) {
                        ((SwipeDismissBehavior) target).getListener().onDismiss(view);
                    }
                    return true;
                } else {
                    return false;
                }
        }
    }

    @Override
    public final void onResult(Object result) {
        // Finishes the billing proxy activity after a dialog result, once the response code has
        // been read from the result intent.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.target;
        ActivityOutcome outcome = (ActivityOutcome) result;
        Intent data = outcome.data;
        BillingUtils billingResult = zzb.zze(data, "ProxyBillingActivityV2");
        int responseCode = billingResult.responseCode;
        ResultReceiver receiver = activity.x;
        // Receiver x, if set, gets the code and the intent's extras, or null extras when the
        // intent is null.
        if (receiver != null) {
            receiver.send(responseCode, data == null ? null : data.getExtras());
        }

        int resultCode = outcome.resultCode;
        // resultCode -1 is Activity.RESULT_OK; any other result, or a nonzero response code, is
        // only logged.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        // Runs on every path, so the activity never stays open after a result.
        activity.finish();
    }

    @Override
    public final Object get() {
        // Builds a fresh RuntimeComponent on each call from the holder's four providers, config,
        // store and pool; nothing is cached.
        ComponentHolder holder = (ComponentHolder) target;
        ValueProvider contextProvider = (ValueProvider) holder.contextProvider;
        ValueProvider registryProvider = (ValueProvider) holder.registryProvider;
        ValueProvider storeProvider = (ValueProvider) holder.storeProvider;
        ValueProvider schedulerProvider = (ValueProvider) holder.schedulerProvider;
        RuntimeConfig config = (RuntimeConfig) holder.config;
        RuntimeStore store = (RuntimeStore) holder.store;
        ObjectPool pool = (ObjectPool) holder.pool;
        return new RuntimeComponent(contextProvider, registryProvider, storeProvider, schedulerProvider, config, store, pool);
    }

    @Override
    public final Loader build(LoaderRegistry request) {
        // Kind 20 builds an AssetLoader and any kind other than 20 or 22 a UriLoader, each given
        // this adapter as factory; a UriLoader's adapter needs a ContentResolver target because
        // createUriFetcher casts it.
        switch (this.kind) {
            case 20:
                return new AssetLoader((AssetManager) target, this);
            case 22:
                return new ResourceLoader((Resources) target, ResourceDefaults.INSTANCE);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Handles the billing setup result. Only the first call queries owned purchases; every call
     * marks setup finished and, on code 0, marks billing ready and asks for details of each
     * non-empty product list.
     */
    public final void onBillingSetupFinished(BillingUtils billingClient) {
        Log.d("PurchaseEG", "onBillingSetupFinished:  " + billingClient.responseCode);
        // Guarded by setupFinished so owned purchases are queried once even if setup is reported
        // again.
        if (!((PurchaseManager) target).setupFinished) {
            PurchaseManager purchaseInner = (PurchaseManager) target;
            StringBuilder logMessage = (new StringBuilder()).append("isPurchased : ");
            List subscriptionItems = purchaseInner.subscriptionItems;
            Log.d("PurchaseEG", logMessage.append(subscriptionItems.size()).toString());
            if (purchaseInner.inAppItems != null) {
                BillingConnection inAppConnection = purchaseInner.billingClient;
                PurchaseQuery inAppQuery = new PurchaseQuery();
                inAppQuery.productType = "inapp";
                // Tag 0 routes the response into PurchaseUpdateListener's in-app branch; tag 1
                // below routes it into the subscription branch.
                PurchaseUpdateListener inAppListener = new PurchaseUpdateListener(purchaseInner, 0);
                inAppConnection.queryPurchases(inAppQuery, inAppListener);
            }

            if (purchaseInner.subscriptionItems != null) {
                BillingConnection subsConnection = purchaseInner.billingClient;
                PurchaseQuery subsQuery = new PurchaseQuery();
                subsQuery.productType = "subs";
                PurchaseUpdateListener subsListener = new PurchaseUpdateListener(purchaseInner, 1);
                subsConnection.queryPurchases(subsQuery, subsListener);
            }
        }

        PurchaseManager purchaseInner1 = (PurchaseManager) target;
        // Set before the response code is checked, so a failed setup also counts as finished.
        purchaseInner1.setupFinished = Boolean.TRUE;
        int responseCode = billingClient.responseCode;
        if (responseCode == 0) {
            purchaseInner1.billingReady = true;
            // Each details query runs only for a non-empty list; an empty subscription list is
            // logged instead.
            if (purchaseInner1.inAppItems.size() > 0) {
                AdjustEventSucceededListener inAppProducts = new AdjustEventSucceededListener();
                inAppProducts.setProductList(purchaseInner1.inAppItems);
                ProductDetailsQuery inAppDetailsQuery = new ProductDetailsQuery(inAppProducts);
                BillingConnection connection = purchaseInner1.billingClient;
                AdjustEventFailedListener inAppDetailsListener = new AdjustEventFailedListener(this, 15);
                connection.queryProducts(inAppDetailsQuery, inAppDetailsListener);
            }

            if (purchaseInner1.subscriptionItems.size() > 0) {
                AdjustEventSucceededListener adapter = new AdjustEventSucceededListener();
                adapter.setProductList(purchaseInner1.subscriptionItems);
                ProductDetailsQuery subsDetailsQuery = new ProductDetailsQuery(adapter);
                Iterator purchase = purchaseInner1.subscriptionItems.iterator();

                while (purchase.hasNext()) {
                    ProductEntry entry = (ProductEntry) purchase.next();
                    Log.d("PurchaseEG", "onBillingSetupFinished: " + entry.productId);
                }
                BillingConnection billingClient12 = purchaseInner1.billingClient;
                AdjustSessionSucceededListener subsDetailsListener = new AdjustSessionSucceededListener(this, 14);
                billingClient12.queryProducts(subsDetailsQuery, subsDetailsListener);
            } else {
                Log.d("PurchaseEG", "onBillingSetupFinished: listSubscriptionId empty");
            }
        } else if (responseCode == 2 || responseCode == 6) {
            // Codes 2 and 6 are logged as errors; any other nonzero code passes silently.
            Log.e("PurchaseEG", "onBillingSetupFinished:ERROR ");
        }
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager manager, String path) {
        // Builds the fetcher from the given manager and path; target is not read.
        return new com.bumptech.glide.load.data.k_2(manager, path, 0);
    }

    /**
     * Returns an entry to the queue target for reuse, clearing key and value first so a pooled
     * entry holds no references; synchronized because the no-argument constructor's ArrayDeque is
     * not thread-safe.
     */
    public final synchronized void release(RecycledEntry entry) {
        entry.key = null;
        entry.value = null;
        ((Queue) this.target).offer(entry);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createUriFetcher(Uri uri) {
        // Needs a ContentResolver target; each call makes a new fetcher for the given Uri.
        return new o_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final void onAdClicked() {
        // Forwards clicks to the native ad wrapper's callback only when one is attached.
        if (((NativeAdWrapper) target).adCallback != null) {
            ((NativeAdWrapper) target).adCallback.reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {

    }

    @Override
    public final void onAdShowed() {
        // Reports the ad showing as an impression, again only when a callback is attached.
        if (((NativeAdWrapper) target).adCallback != null) {
            ((NativeAdWrapper) target).adCallback.reportAdImpression();
        }
    }

    @Override
    public final void onComplete(MediaView view) {
        // Tells the video wrapper's callback that playback completed.
        if (((VideoAdWrapper) target).videoCallback != null) {
            ((VideoAdWrapper) target).videoCallback.onVideoComplete();
        }
    }

    @Override
    public final void onEnterFullscreen(MediaView view) {

    }

    @Override
    public final void onExitFullscreen(MediaView view) {

    }

    @Override
    public final void onFullscreenBackground(MediaView view) {

    }

    @Override
    public final void onFullscreenForeground(MediaView view) {

    }

    @Override
    public final void onPause(MediaView view) {

    }

    @Override
    public final void onPlay(MediaView view) {

    }

    @Override
    public final void onVolumeChange(MediaView view, float v) {

    }

    @Override
    public final String toString() {
        // Kind 25 appends the fragment, e.g. "core.ViewAdapter@1a2b{fragment=...}"; other kinds
        // use the default form.
        switch (this.kind) {
            case 25:
                TrackedFragment fragment = (TrackedFragment) this.target;
                return super.toString() + "{fragment=" + fragment + "}";
            default:
                return super.toString();
        }
    }

    public ViewAdapter(SigningSource apkSigner) {
        this(apkSigner, 11);
    }

    public ViewAdapter(View view) {
        this.kind = 7;
        // API level 30 added WindowInsetsController, so newer systems get the modern controller
        // bound to the view and older ones the legacy controller.
        if (Build.VERSION.SDK_INT >= 30) {
            ModernInsetsController controller = new ModernInsetsController(view);
            controller.hostView = view;
            this.target = controller;
        } else {
            this.target = new LegacyInsetsController(view);
        }

    }

    public ViewAdapter(WindowInsetsController insetsController) {
        this.kind = 7;
        // Wraps an existing WindowInsetsController with no host view.
        ModernInsetsController controller = new ModernInsetsController(null);
        controller.insetsController = insetsController;
        this.target = controller;
    }

    public ViewAdapter() {
        this.kind = 24;
        char[] table = CharTable.TABLE;
        // The target is an empty ArrayDeque that serves as the queue release fills.
        this.target = new ArrayDeque<>(0);
    }

    public ViewAdapter(com.facebook.appevents.i_2 logger) {
        // Kind 5 keeps the given logger as target.
        this.kind = 5;
        this.target = logger;
    }
}
