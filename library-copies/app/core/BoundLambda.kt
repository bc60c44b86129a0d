// Library internals merged by R8 into app/core/BoundLambda ((Any?) -> Any?, kind switch): DataStore, navigation
// NavDeepLink and view helpers (kinds 0-3), ad callback relays (9-13), coroutines exception copying (14),
// cancellation (15, 16), kotlinx-serialization descriptors (17-22, used by library-copies/app/datastore/DispatchTask),
// JSON tree encoding (23-25) and okio (else). Kinds 5 and 6 are app lambdas that nothing builds any more (the
// loading-scan and photo-preview screens use their own handlers; their ConfirmDialog, ScanDialogAction,
// injectedFlag and onActionClick exist nowhere); they are kept here beside the library kinds.
// No job of the app reaches any of them. Cut out unchanged; never compiled.
import ads.AdCallback

import android.view.ViewGroup
import norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileFragment
import norririx.vn.mobile.presenter.previewfile.preview_photo.PreviewPhotoFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.CancellationTokenSource

import app.dialog.ConfirmDialog

import java.io.IOException

import s8.f0_2
import s8.r0_2
import scan.ScanDialogAction

            /**
             * Kinds 0, 15 and 16 all call onError, which picks its own action by kind; the
             * nullable cast lets a null throwable reach it.
             */
            0 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            1 -> {
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value as View
                // Returns true when target holds the key that K.K_2.k derives from the entry's
                // View.
                return (target as Iterable<*>).contains(K.K_2.k(value))
            }
            2 -> {
                val key = p1 as String
                val deepLink = target as l1.B_2
                val pathArgs = deepLink.d
                val queryArgNames = ArrayList<Any?>()
                // Only the values of h's map are read; each must be an l1.y_2, and its whole b
                // list is appended before d is joined below.
                for (param in (deepLink.h.value as Map<*, *>).values) {
                    queryArgNames.addAll((param as l1.y_2).b)
                }
                val names = queryArgNames + pathArgs
                // True only when key appears neither in k nor among the names from h's values and
                // d. For example, if k holds "id", key "id" gives false.
                return !((deepLink.k.value as List<*>) + names).contains(key)
            }
            /**
             * Kind 3 returns whatever m1.j_2 gives for the target and the entry, with no wrapping.
             */
            3 -> {
                val entry = p1 as l1.k_2
                return m1.j_2(target as m1.m_2, entry)
            }

            /**
             * Kinds 9 to 13 share onAdEvent, which picks the AdCallback method by kind; the lambda
             * itself always returns Unit.
             */
            9, 10, 11, 12, 13 -> {
                onAdEvent(p1 as AdCallback)
                return Unit
            }
            14 -> {
                val error = p1 as Throwable
                val factory = target as (Throwable) -> Throwable
                // The rebuilt throwable is kept only if its message equals the original's message
                // or the original's toString(). Otherwise the result is null, and a factory that
                // throws also yields null.
                return runCatching {
                    val copy = factory(error)
                    // For example, an original with message "x" and a copy with message "x" keeps
                    // the copy, while a copy with a null message is dropped unless the original's
                    // message is null too.
                    if (error.message != copy.message && copy.message != error.toString()) null else copy
                }.getOrNull()
            }
            15, 16 -> {
                onError(p1 as Throwable?)
                return Unit
            }
            /**
             * Kinds 17, 18, 20 and 22 fill the builder through buildDescriptor, where 22 takes the
             * else branch.
             */
            17, 18, 20, 22 -> {
                buildDescriptor(p1 as q8.a_2)
                return Unit
            }
            /**
             * Kind 19 reads the q8.h_2 lists and kind 21 reads the f0_2 lists, the latter through
             * describeItem's else branch.
             */
            19, 21 -> return describeItem((p1 as Number).toInt())
            /**
             * Kind 23 stores the node in an encoder, and kind 24 sets it as b of a W7.z_2 through
             * attachNode's else branch.
             */
            23, 24 -> {
                attachNode(p1 as t8.j_2)
                return Unit
            }
            25 -> {
                // The list contents are only type-checked. The result is always target.
                p1 as List<*>
                return target as p8.c_2
            }
            else -> {
                // Every kind not matched above, such as 4, 7, 8 or any above 25, ends here; an
                // argument that is not an IOException throws ClassCastException before m is set.
                p1 as IOException
                (target as y8.i_2).m = true
                return Unit
            }

            5 -> {
                val fragment = target as LoadingScanFileFragment
                // The flag is set before the dialog is shown, so it holds even if the user
                // cancels.
                fragment.injectedFlag = true
                val confirmDialog = ConfirmDialog()
                confirmDialog.onConfirm = ScanDialogAction(fragment, 0)
                confirmDialog.onCancel = ScanDialogAction(fragment, 1)
                confirmDialog.show(fragment.childFragmentManager, ConfirmDialog::class.simpleName)
            }
            6 -> {
                (target as PreviewPhotoFragment).onActionClick()
            }


    /**
     * Here the ad payload is target and the callback is the argument, the reverse of the other
     * kinds.
     */
    fun onAdEvent(event: AdCallback) {
        // Only kinds 9 to 13 reach this; kind 13, and any other kind, takes the native-ad branch.
        when (kind) {
            9 -> event.onAdFailedToLoad(target as LoadAdError)
            10 -> event.onAdFailedToShow(target as AdError)
            11 -> event.onAdLoaded(target as ViewGroup)
            12 -> event.onInterstitialAdLoaded(target as InterstitialAd)
            else -> event.onNativeAdLoaded(target as NativeAd)
        }
    }

    /**
     * Kind 0 publishes e to the store and drops its path, kind 15 calls b on an n8.h_2, and kind
     * 16 or any other kind cancels a CancellationTokenSource; only kind 0 uses e.
     */
    fun onError(e: Throwable?) {
        when (kind) {
            0 -> {
                // A null error publishes nothing, but the path is still removed below.
                if (e != null) {
                    (target as M_2).g.h(j_2(e))
                }
                val store = target as M_2
                // Removal is done under M_2.k so it does not interleave with other code that holds
                // the same lock on M_2.j.
                synchronized(M_2.k) {
                    // The key is the string from absolutePath, so removal matches only an entry
                    // stored under that same path string.
                    M_2.j.remove(store.c().absolutePath)
                }
            }
            15 -> (target as n8.h_2).b()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun buildDescriptor(builder: q8.a_2) {
        when (kind) {
            17 -> {
                val fallback = (target as p8.a_2).b
                // Falls back to an empty list when either the fallback or its descriptor is null.
                builder.a = fallback?.descriptor?.j() ?: emptyList()
            }
            18 -> {
                C3.a_2.U(W7.D_2.a)
                // Elements are added in order, "type" and then "value", and that order sets their
                // indexes.
                q8.a_2.a(builder, "type", r0_2.b)
                val serializer = target as p8.f_2
                // The value element's serial name embeds what b() returns for serializer.a; for
                // example, "Shape" gives "kotlinx.serialization.Polymorphic<Shape>".
                q8.a_2.a(
                    builder, "value",
                    C3.a_2.m(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as W7.g_2).b() + ">", q8.l_2.a,
                        arrayOf<q8.g_2>(), q8.k_2.c
                    )
                )
                builder.a = serializer.b
            }
            20 -> {
                builder.a = (target as s8.C_2).d
            }
            else -> {
                // Kind 22, and any kind not matched above, adds first, second and third in that
                // order, which fixes their indexes at 0, 1 and 2.
                val serializer = target as p8.a_2
                // Throws NullPointerException when b is null.
                q8.a_2.a(builder, "first", serializer.b!!.descriptor)
                q8.a_2.a(builder, "second", (serializer.d as p8.c_2).descriptor)
                q8.a_2.a(builder, "third", (serializer.e as p8.c_2).descriptor)
            }
        }
    }

    fun attachNode(node: t8.j_2) {
        when (kind) {
            23 -> {
                // last() throws NoSuchElementException when encoder.a is empty, so a key must
                // already be on it before a node is attached.
                val encoder = target as u8.c_2
                // The node is stored under the most recent key in encoder.a.
                encoder.M(encoder.a.last() as String, node)
            }
            else -> (target as W7.z_2<Any?>).b = node
        }
    }

    /**
     * For example, with f = [id, name] and i = 1, kind 19 gives "name: " followed by g[1].i().
     */
    fun describeItem(i: Int): String = when (kind) {
        // Builds "name: text" for index i. The index must be in range for both lists.
        19 -> (target as q8.h_2).let { "${it.f[i]}: ${it.g[i].i()}" }
        else -> (target as f0_2).let { "${it.e[i]}: ${it.h(i).i()}" }
    }
