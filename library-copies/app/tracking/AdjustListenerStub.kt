import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.datastore.preferences.protobuf.k_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.q_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.facebook.O_2
import com.facebook.Profile
import com.facebook.n_2
import com.facebook.internal.J_2

import formatting.StringFormatter

import events.EventListener
import functional.MapFunction
import logsink.LogHandler
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import summary.SummaryProvider

import java.util.UUID
import java.util.logging.Level

import nav.BackStackEntry
import nav.Destination
import nav.NavArgumentType
import nav.TypedNavArgumentType
import nav.ViewModelStoreProvider

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
open class AdjustListenerStub : SummaryProvider, EventListener, OpenHelperFactory, MapFunction, LogHandler,
    OnAttributionChangedListener, OnSessionTrackingFailedListener, J_2 {

    open fun isActive(): Boolean {
        return false
    }
    companion object {
        @JvmField
        var instance: AdjustListenerStub? = null

        @JvmStatic
        fun restoreViewModelState(savedViewModelState: Bundle?, arguments: Bundle?): SavedStateHandle {
            // Without saved state, the arguments seed the handle. With neither, the handle starts
            // empty.
            if (savedViewModelState == null) {
                return if (arguments == null) {
                    SavedStateHandle()
                } else {
                    val state = HashMap<String, Any?>()
                    for (key in arguments.keySet()) {
                        state[key] = arguments.get(key)
                    }
                    SavedStateHandle(state)
                }
            }
            // The class loader is set before reading so parcelled values of app classes can be
            // restored.
            savedViewModelState.classLoader = SavedStateHandle::class.java.classLoader
            val keys: ArrayList<*>? = savedViewModelState.getParcelableArrayList<Parcelable>("keys")
            val values: ArrayList<*>? = savedViewModelState.getParcelableArrayList<Parcelable>("values")

            // Keys and values are parallel lists. A missing list or a size mismatch throws
            // IllegalStateException, and a non-String key fails the cast below.
            check(keys != null && values != null && keys.size == values.size) {
                "Invalid bundle passed as restored state"
            }

            // Insertion order keeps the saved key order.
            val state = LinkedHashMap<String, Any?>()
            for (index in 0 until keys.size) {
                state[keys[index] as String] = values[index]
            }
            return SavedStateHandle(state)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(value: TypedValue, existingType: NavArgumentType?, expectedType: TypedNavArgumentType, navName: String?, foundType: String): NavArgumentType {
            // A type inferred earlier must be the expected one by identity, or parsing fails with
            // the raw value in the message. With none, the expected type is adopted.
            when {
                existingType != null -> {
                    if (existingType !== expectedType) {
                        throw XmlPullParserException(StringFormatter.build("Type is ", navName, " but found ", foundType, ": ").append(value.data).toString())
                    }
                    return existingType
                }
                else -> {
                    return expectedType
                }
            }
        }

        @JvmStatic
        fun createNavBackStackEntry(context: Context?, destination: Destination, arguments: Bundle?, parentLifecycle: q_2, viewModel: ViewModelStoreProvider?): BackStackEntry {
            // Each entry gets a fresh random id, so two entries for the same destination stay
            // distinct.
            return BackStackEntry(context, destination, arguments, parentLifecycle, viewModel, UUID.randomUUID().toString(), null)
        }
    }

    /**
     * The arguments are not stored.
     */
    constructor(id: Int) {}

    constructor(id: Int, variant: Int) {}

    override fun provideSummary(preference: Preference): CharSequence? {
        preference as EditTextPreference
        return if (TextUtils.isEmpty(null)) preference.b.getString(2132017698) else null
    }

    override fun apply(input: Any?): Any? {
        val list = input as List<*>?
        var result: ArrayList<Any?>? = null
        if (list != null) {
            result = ArrayList(list.size)
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                k_2.s(iterator.next())
                throw NullPointerException()
            }
        }
        return result
    }

    /**
     * Writes to standard output, not logcat. The stack trace follows the message line.
     */
    override fun logWithThrowable(level: Level?, message: String?, throwable: Throwable) {
        val out = System.out
        out.println("[$level] $message")
        throwable.printStackTrace(out)
    }

    override fun log(level: Level?, message: String?) {
        System.out.println("[$level] $message")
    }

    override fun createRequest(purchase: OpenHelperConfig): OpenHelper {
        // Builds a new helper from the config fields on each call. The config itself is not kept.
        return FrameworkOpenHelper(purchase.context, purchase.name, purchase.callback, purchase.useNoBackupDirectory)
    }

    override fun e(response: JSONObject?) {
        val userId = response?.optString("id")
        // Without a response or user id, no profile is built or stored.
        if (response == null || userId == null) {
            Log.w(Profile.j, "No user ID returned on Me request")
            return
        }
        val linkString = response.optString("link")
        val link = if (linkString != null) Uri.parse(linkString) else null
        // The null fallback means a missing picture gives a null Uri.
        val profileUri = response.optString("profile_picture", null)
        val picture = if (profileUri != null) Uri.parse(profileUri) else null
        val profile = Profile(
            userId,
            response.optString("first_name"),
            response.optString("middle_name"),
            response.optString("last_name"),
            response.optString("name"),
            link,
            picture
        )
        O_2.d.u().a(profile, true)
    }

    override fun f(facebookException: n_2?) {
        Log.e(Profile.j, "Got unexpected exception: $facebookException")
    }

    override fun onReady() {}

    open fun reset() {}

    override fun onEvent(id: Int, args: Any?) {
    }

    /**
     * By default the given value is returned unchanged. Subclasses may wrap it.
     */
    open fun applyTransformation(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    open fun filterInputs(value: Array<out InputFilter>): Array<out InputFilter> {
        return value
    }

    open fun applyKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    open fun setEnabledState(value: Boolean) {
    }

    open fun setFocusableState(value: Boolean) {
    }

    open fun onAttach() {
    }

    open fun wrapInputConnection(connection: InputConnection, editorInfo: EditorInfo): InputConnection {
        return connection
    }

