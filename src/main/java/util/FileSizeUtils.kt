/*
 * The byte count is widened to Double, so a 1024-byte file gives 1024.0.
 */
package util

import java.io.File

object FileSizeUtils {
    /** Size of the file in bytes (0 for a missing file). */
    fun fileSize(file: File): Double = file.length().toDouble()
}
