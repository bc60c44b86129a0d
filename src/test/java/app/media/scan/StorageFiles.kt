/*
 * Backs the tests' files with Robolectric's external storage directory. `mount` grants the read
 * and write storage permissions and sets the state of the root. `put` then writes zero-filled
 * files anywhere under that root.
 */
package app.media.scan

import android.Manifest
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Emulated external storage for the tests: permissions granted, mounted, and a way to put files on it. */
object StorageFiles {
    val root: File get() = Environment.getExternalStorageDirectory()

    fun mount(state: String = Environment.MEDIA_MOUNTED) {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The state is set for the root only. MEDIA_UNMOUNTED makes the scans find nothing.
        ShadowEnvironment.setExternalStorageState(root, state)
    }

    /** A file of [kb] KB plus one byte at [path] under the storage root. */
    fun put(path: String, kb: Int = 1): File =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(kb * 1024 + 1)) }
}
