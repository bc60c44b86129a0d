/*
 * Writes one debug log line per scanned file, pairing its path with the content URI the scanner
 * gave it; either may be null.
 */
package app.media.scan

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log

/** Logs each file the system media scanner has indexed after a recovery copy. */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("ScanCompleted", "$path -> $uri")
    }
}
