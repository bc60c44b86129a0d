/*
 * Rebuilds objects from an Android Parcel for one of 29 type codes plus a fallback, acting as a
 * Parcelable.Creator whose behaviour is fixed by the type passed to the constructor.
 * createFromParcel either hands the Parcel to the target's own constructor or reads each field
 * itself in a fixed order, so each branch must read exactly the values, in exactly the order, that
 * the matching writer put in. newArray uses the same codes to allocate an array of the matching
 * element type, so a code's branches in the two methods must name the same class.
 */
package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.E_2
import androidx.recyclerview.widget.u0_2
import androidx.recyclerview.widget.v0_2
import androidx.versionedparcelable.ParcelImpl
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.login.h_2
import com.facebook.r_2
import detail.ItemDetail
import filter.FilterModel
import media.model.LanguageInfo
import media.model.MediaFileInfo
import media.model.MediaType
import media.model.RecoveredFileOtherModel
import media.model.RecoveredImageModel
import media.model.RecoveredVideoModel
import selection.BillingState
import selection.ItemState
import selection.PlainModel
import selection.SelectionCallbackAlt
import selection.SelectionItem
import topic.TopicModel

/**
 * type selects the branch in both methods; codes 0 to 28 have their own branches, and any other
 * value, including a negative one, takes the else branches.
 */
class ParcelableFactory(val type: Int) : Parcelable.Creator<Any?> {

    override fun createFromParcel(p: Parcel): Any? {
        return when (type) {
            // Two longs then an int are read in argument order, so they must have been written as
            // long, long, int.
            0 -> TimeRange(p.readLong(), p.readLong(), p.readInt())
            1 -> ParcelEntry(p)
            2 -> PlainModel(p)
            3 -> SelectionItem(p)
            // Code 4 reads nothing from the Parcel and builds a fresh object with its no-argument
            // constructor.
            4 -> BillingState()
            5 -> ItemState(p)
            6 -> SelectionCallbackAlt(p.readLong(), p.readLong())
            7 -> TopicModel(p)
            8 -> FilterModel(p)
            9 -> {
                E_2().apply {
                    b = p.readInt()
                    c = p.readInt()
                    // Booleans travel as ints and only 1 gives true, so a stored 2 or -1 reads as
                    // false.
                    d = p.readInt() == 1
                }
            }
            10 -> {
                u0_2().apply {
                    b = p.readInt()
                    c = p.readInt()
                    f = p.readInt() == 1
                    // The array is preceded by its length; when that length is zero or negative no
                    // array is read and d keeps whatever the constructor set. Example: ints 3, 7,
                    // 8, 9 give d = [7, 8, 9].
                    val intArraySize = p.readInt()
                    if (intArraySize > 0) {
                        val array = IntArray(intArraySize)
                        d = array
                        p.readIntArray(array)
                    }
                }
            }
             11 -> {
                v0_2().apply {
                    b = p.readInt()
                    c = p.readInt()
                    // Both arrays use a length prefix, and the length itself is kept in d and g
                    // even when no array follows: a length of 0 sets d to 0 and leaves f unset.
                    val iArray1Size = p.readInt()
                    d = iArray1Size
                    if (iArray1Size > 0) {
                        val newIArray1 = IntArray(iArray1Size)
                        f = newIArray1
                        p.readIntArray(newIArray1)
                    }
                    val iArray2Size = p.readInt()
                    g = iArray2Size
                    if (iArray2Size > 0) {
                        val newIArray2 = IntArray(iArray2Size)
                        h = newIArray2
                        p.readIntArray(newIArray2)
                    }
                    j = p.readInt() == 1
                    k = p.readInt() == 1
                    l = p.readInt() == 1
                    // The list is read last, after the three flags, using u0_2's class loader to
                    // resolve its elements.
                    i = p.readArrayList(u0_2::class.java.classLoader)
                }
            }
            12 -> ParcelImpl(p)
            // A nullable value is sent as a presence int followed by the value only when present:
            // ints 1, 42 give 42, while a single 0 gives null and the next int is taken as the
            // final flag.
            13 -> LanguageInfo(
                p.readString()!!,
                p.readString()!!,
                if (p.readInt() != 0) p.readInt() else null,
                p.readInt() != 0
            )

            // A null Uri or null first string fails the !! checks with a NullPointerException, and
            // the enum name must match a MediaType constant exactly or valueOf throws
            // IllegalArgumentException.
            14 -> MediaFileInfo(
                p.readParcelable<Uri>(MediaFileInfo::class.java.classLoader)!!,
                p.readString()!!,
                p.readString(),
                if (p.readInt() == 0) null else p.readLong(),
                if (p.readInt() == 0) null else p.readDouble(),
                if (p.readInt() != 0) MediaType.valueOf(p.readString()!!) else null,
                p.readInt() != 0,
                p.readInt() != 0
            )

            // Unlike code 14, the long and the MediaType have no presence int, so the enum string
            // read here must never be null.
            15 -> RecoveredFileOtherModel(
                p.readParcelable<Uri>(RecoveredFileOtherModel::class.java.classLoader)!!,
                p.readString()!!,
                p.readString(),
                p.readLong(),
                MediaType.valueOf(p.readString()!!),
                p.readDouble(),
                p.readInt() != 0
            )

            // Codes 16 and 17 read the identical sequence, one nullable string more than code 15
            // before the final flag, and differ only in the class built.
            16 -> RecoveredImageModel(
                p.readParcelable<Uri>(RecoveredImageModel::class.java.classLoader)!!,
                p.readString()!!,
                p.readString(),
                p.readLong(),
                MediaType.valueOf(p.readString()!!),
                p.readDouble(),
                p.readString(),
                p.readInt() != 0
            )

            17 -> RecoveredVideoModel(
                p.readParcelable<Uri>(RecoveredVideoModel::class.java.classLoader)!!,
                p.readString()!!,
                p.readString(),
                p.readLong(),
                MediaType.valueOf(p.readString()!!),
                p.readDouble(),
                p.readString(),
                p.readInt() != 0
            )

            18 -> {
                // The ItemDetail constructor reads from the Parcel first, and the six reads here
                // start wherever that constructor stops.
                ItemDetail(p).apply {
                    title = p.readString()
                    value = p.readFloat()
                    checked = p.readInt() == 1
                    subtitle = p.readString()
                    mode = p.readInt()
                    position = p.readInt()
                }
            }
            19 -> com.facebook.a_2(
                p)
            20 -> com.facebook.i_2(
                p)
            21 -> com.facebook.j_2(
                p)
            22 -> com.facebook.k_2(
                p)
            // Three ints and four strings come from the Parcel; the last three arguments are fixed
            // at null, null and false rather than read.
            23 -> r_2(
                p.readInt(), p.readInt(), p.readInt(),
                p.readString(), p.readString(),
                p.readString(), p.readString(),
                null, null, false
            )
            24 -> com.facebook.A_2(
                p)
            25 -> com.facebook.L_2(
                p)
            26 -> WrappedParcelable(p)
            27 -> com.facebook.login.b_2(
                p)
            // Three strings and then two longs are read into the fields in this order.
            28 -> h_2().apply {
                b = p.readString()
                c = p.readString()
                d = p.readString()
                f = p.readLong()
                g = p.readLong()
            }

            else -> com.facebook.login.j_2(
                p)
        }
    }

    /**
     * Returns an array of nulls whose runtime element type is the class built by the matching
     * createFromParcel branch, so storing any other class in it fails with ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        val array: Array<out Any?> = when(type){
            0 ->arrayOfNulls<TimeRange>(size)
            1 -> arrayOfNulls<ParcelEntry>(size)
            2 -> arrayOfNulls<PlainModel>(size)
            3 -> arrayOfNulls<SelectionItem>(size)
            4 -> arrayOfNulls<BillingState>(size)
            5 -> arrayOfNulls<ItemState>(size)
            6 -> arrayOfNulls<SelectionCallbackAlt>(size)
            7 -> arrayOfNulls<TopicModel>(size)
            8 -> arrayOfNulls<FilterModel>(size)
             9 -> arrayOfNulls<E_2>(size)
            10 -> arrayOfNulls<u0_2>(size)
            11 -> arrayOfNulls<v0_2>(size)
            12->  arrayOfNulls<ParcelImpl>(size)

            13 -> arrayOfNulls<LanguageInfo>(size)
            14 -> arrayOfNulls<MediaFileInfo>(size)
            15 -> arrayOfNulls<RecoveredFileOtherModel>(size)
            16 -> arrayOfNulls<RecoveredImageModel>(size)
            17 -> arrayOfNulls<RecoveredVideoModel>(size)
            18->  arrayOfNulls<ItemDetail>(size)
            19->  arrayOfNulls<com.facebook.a_2>(size)
            20->  arrayOfNulls<com.facebook.i_2>(size)
            21->  arrayOfNulls<com.facebook.j_2>(size)
            22->  arrayOfNulls<com.facebook.k_2>(size)
            23->  arrayOfNulls<r_2>(size)
            24->  arrayOfNulls<com.facebook.A_2>(size)

            25 -> arrayOfNulls<com.facebook.L_2>(size)
            26 -> arrayOfNulls<WrappedParcelable>(size)
            27 -> arrayOfNulls<com.facebook.login.b_2>(size)
            28->  arrayOfNulls<h_2>(size)
            else ->
                arrayOfNulls<com.facebook.login.j_2>(size)

        }
        // The cast changes only the static type; the allocated array keeps its specific element
        // class.
        return array as Array<Any?>

    }
}
