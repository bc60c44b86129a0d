package app.datastore.preferences

import androidx.lifecycle.r0_2
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Wraps a producer; [kind] 0 validates a preferences file, 1..6 cast to a lifecycle owner,
 * anything else yields a list, or an empty one when the peer is unverified.
 */
class PreferencesFileProvider(
    private val producer: () -> Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Throws ClassCastException when the producer returns anything else.
     */
    fun produceOwner(): r0_2 {
        return producer() as r0_2
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val file = producer() as File
                // "settings.preferences_pb" passes; "settings.pb" throws IllegalStateException
                // before any file is returned.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences " +
                            "file: preferences_pb"
                }
                file
            }
            in 1..6 -> produceOwner()
            else -> try {
                // Unchecked cast. An unverified peer while producing yields an empty list.
                producer() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
        }
    }
}
