/*
 * Gives a test mounted external storage and a content provider that answers the MediaStore
 * authority, and hands that provider back to the caller.
 */
package host

import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment

/** The host's storage for tests and the start command: external storage mounted (Robolectric reports it unmounted) and the MediaStore stand-in registered. */
object MediaStoreHost {
    @JvmStatic
    fun register(): MediaStoreProvider {
        ShadowEnvironment.setExternalStorageState(Environment.getExternalStorageDirectory(), Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
        // setupContentProvider creates the provider and binds it to the authority, so resolver
        // queries on MediaStore URIs reach it.
        return Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }
}
