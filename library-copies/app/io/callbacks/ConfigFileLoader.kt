/*
 * Loads a binary weight file into a map keyed by name, renames the keys through the mapping read
 * from b_2.m, and then hands one b_2 built from the result to every object in slaves. Reading runs
 * only when w4.a_2.b(g_2::class.java) is false. The data passes through three stages, and any
 * failure in one leaves its result null, so nothing is registered. invoke takes no part in
 * loading; it passes the slaves list to a Z_2 listener.
 */
package app.io.callbacks

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import m0.Z_2
import m4.h_2
import n4.a_2
import n4.b_2
import n4.d_2
import n4.g_2
import org.json.JSONObject
import p0.l_2

class ConfigFileLoader(@JvmField val slaves: List<*>) : l_2, h_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(file: File) {
        var weights: HashMap<String, a_2>? = null
        // When w4.a_2.b reports g_2 the whole read is skipped and weights stays null.
        if (!w4.a_2.b(g_2::class.java)) {
            try {
                try {
                    // Layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
                    val stream = FileInputStream(file)
                    // The buffer is sized from available(), and readFully must fill exactly that
                    // many bytes.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.use { it.readFully(bytes) }
                    // A file shorter than 4 bytes has no length field, so weights stays null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.int
                        // Float data begins just after the header; for example, a header length of
                        // 20 puts the first block at byte 24.
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = json.names()
                            val keys = arrayOfNulls<String>(names.length())
                            for (i in keys.indices) {
                                keys[i] = names.getString(i)
                            }
                            // Blocks are read in sorted key order, so the float data must be
                            // stored in that same alphabetical order.
                            keys.sort()
                            val parsed = HashMap<String, a_2>()
                            var complete = true
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val dims = json.getJSONArray(key)
                                val shape = IntArray(dims.length())
                                var count = 1
                                for (i in shape.indices) {
                                    shape[i] = dims.getInt(i)
                                    count *= shape[i]
                                }
                                // Four bytes per float: for example, shape [2, 3] gives count 6
                                // and a size of 24 bytes, so a block at offset 24 ends at 48.
                                val size = count * 4
                                val end = offset + size
                                // A block running past the end of the file marks the load
                                // incomplete, and every parsed entry is dropped.
                                if (end > available) {
                                    complete = false
                                    break
                                }
                                val data = ByteBuffer.wrap(bytes, offset, size)
                                data.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = a_2(shape)
                                // Copies count floats into the new a_2's c array, starting at
                                // index 0.
                                data.asFloatBuffer().get(tensor.c, 0, count)
                                parsed[key] = tensor
                                // The next key's block starts where this one ended.
                                offset = end
                            }
                            if (complete) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            } catch (e: Throwable) {
                // Exceptions are already caught by the inner handler and leave weights null; only
                // other Throwables reach w4.a_2.a.
                w4.a_2.a(g_2::class.java, e)
            }
        }

        // Rename the weight keys through the shared mapping; no mapping, or a key mapped to null, discards them all.
        var converted: HashMap<String, a_2>? = null
        if (weights != null) {
            val mapping: Map<*, *>? = if (!w4.a_2.b(b_2::class.java)) {
                try {
                    b_2.m
                } catch (e: Throwable) {
                    w4.a_2.a(b_2::class.java, e)
                    null
                }
            } else {
                null
            }
            val renamed = HashMap<String, a_2>()
            var valid = true
            for ((key, value) in weights) {
                var newKey = key
                // Keys that a non-null mapping does not contain keep their names. If two keys map
                // to the same new name, the one iterated later overwrites the earlier one.
                if (mapping == null || mapping.containsKey(key)) {
                    val mappedKey = mapping?.get(key) as String?
                    if (mappedKey == null) {
                        valid = false
                        break
                    }
                    newKey = mappedKey
                }
                renamed[newKey] = value
            }
            if (valid) {
                converted = renamed
            }
        }

        // If the b_2 constructor throws, store is null and no slave is registered.
        val store = if (converted != null) {
            try {
                b_2(converted)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (store != null) {
            for (slave in slaves as List<d_2>) {
                // For example, a slave with a = "x" and d = 3 gets the id "x_3_rule".
                val filterId = slave.a + "_" + slave.d + "_rule"
                val dataCue = slave.c
                val connection = androidx.fragment.app.e_2(26, slave, store)
                com.facebook.N_2.l(dataCue, filterId, connection)
            }
        }
    }

    /**
     * Unchecked casts: o must be a Z_2, and slaves is passed through as it stands.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        (o as Z_2).onCues(slaves as List<Nothing>)
    }
}
