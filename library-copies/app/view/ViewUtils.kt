/*
 * Helpers for views: reading and writing transition alpha with a fallback, rewriting the
 * visibility bits of a view's private flags by reflection, releasing listeners stored in view
 * tags, and passing a message to a player class found by name. All state lives in the companion,
 * so a failed lookup or a missing method recorded through one instance affects every instance.
 */
package app.view

import android.util.Log
import android.view.View
import collections.BlockSequence
import collections.ListUtils
import compat.ViewAlphaCompat
import holder.ListenerHolder
import views.ViewTreeBlock
import java.lang.reflect.Field
import java.lang.reflect.Method

abstract class ViewUtils {
    /**
     * After the first NoSuchMethodError, alphaSupported stays false and both alpha methods use the
     * view's plain alpha property from then on.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (alphaSupported) {
            try {
                return ViewAlphaCompat.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        return view.alpha
    }

    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (alphaSupported) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaSupported = false
            }
        }
        view.alpha = alpha
    }

    open fun setVisibilityFlags(v: View, mask: Int) {

        // The field is looked up only once; viewFlagsFetched is set even when the lookup fails, so
        // later calls skip it and the method then does nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        val flagsField = viewFlagsField
        if (flagsField != null) {
            try {
                val prevFlags: Int = flagsField.getInt(v)
                // clear the visibility bits (0xc) of the current flags before adding the mask
                val newFlags: Int = mask or (prevFlags and 0xc.inv())
                flagsField.setInt(v, newFlags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        var viewFlagsField: Field? = null
        var viewFlagsFetched: Boolean = false
        var alphaSupported:Boolean = true
        var unityPlayerClass :Class<*>? = null

        fun clearTags(view:View){
            val views = BlockSequence(ViewTreeBlock(view, null), 2)
            var listener: ListenerHolder
            for (item in views) {
                val viewChild = item as View
                // A view with no holder tag gets a new empty one stored on it, so nothing is
                // released for that view but the tag exists afterwards.
                listener = viewChild.getTag(R.id.listener) as ListenerHolder? ?:let {
                    ListenerHolder()
                }.also {
                    viewChild.setTag(R.id.listener,it)
                }
                val listeners = listener.listeners
                val lastIndex = ListUtils.lastIndex(listeners)
                // every registered listener is released, the last registered first
                for (index in lastIndex downTo 0) {
                    listeners[index].onRelease()
                }
            }
        }
        fun sendUnityMessage(methodName:String, message:String) {
            try {
                // The class is cached only after a successful lookup; if it is not found, the
                // exception is logged and the next call tries again.
                if(unityPlayerClass == null ) unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                unityPlayerClass!!
                val method: Method = unityPlayerClass!!.getMethod(
                    "UnitySendMessage", String::class.java, String::class.java,
                    String::class.java
                )
                // The three strings passed are a fixed target name, methodName and message; any
                // reflection failure, including an exception thrown inside the called method, is
                // caught and logged.
                method.invoke(
                    unityPlayerClass,
                    "UnityFacebookSDKPlugin", methodName, message
                )
            } catch (e: Exception) {
                Log.e("R5.b", "Failed to send message to Unity", e)
            }
        }
    }
}
