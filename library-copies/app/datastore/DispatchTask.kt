/*
 * Runs one captured computation chosen by opcode, reading its inputs from capture0 and capture1
 * through unchecked casts, so each opcode needs captures of matching types or a ClassCastException
 * follows. invoke answers opcodes 0 and 1 itself and sends every other value to buildValues.
 * buildValues either lists enum constants into a B_2 descriptor or builds one through a_2.m with a
 * BoundLambda of kind 20.
 */
package app.datastore

import C3.a_2
import android.content.Context
import androidx.fragment.app.Fragment
import app.core.BoundLambda
import s8.B_2
import s8.C_2
import java.io.File

// The kinds of DispatchTask (src/main/java/app/datastore/DispatchTask.kt) that are library lambdas merged by R8:
// 0 the preferences DataStore file, 1 the viewModels() extras producer, 4/else kotlinx-serialization enum descriptors.
class DispatchTask(
  val opcode: Int,
  val capture0: Any?,
  val capture1: Any?,
) : () -> Any? {
  override fun invoke(): Any? {
    when (opcode) {
      0 -> {
        val context = capture0 as Context
        val storeName = (capture1 as PreferencesDelegate).storeName
        // Always under the application context's files dir, e.g. store name "settings" gives
        // filesDir/datastore/settings.preferences_pb.
        return File(context.applicationContext.filesDir, "datastore/$storeName.preferences_pb")
      }
      1 -> {
        // A supplied producer wins; with none, or a null result, the host activity's default
        // extras are used, and an unattached fragment throws.
        val extrasProducer = capture0 as (() -> h0.c_2?)?
        return extrasProducer?.invoke()
            ?: (capture1 as Fragment).requireActivity().defaultViewModelCreationExtras
      }
      4 -> return buildValues()
    }
    // Opcodes other than 0 to 4 land in the default branch of buildValues.
    return buildValues()
  }

  /**
   * Opcodes 2 and 3 end in the else branch too, since invoke has no case for them.
   */
  private fun buildValues(): Any? = when (opcode) {
    // Reuses the serializer's descriptor, or builds one listing every enum constant.
    4 -> ((capture0 as C_2).d
        ?: B_2((capture1 as String), (capture0 as C_2).c.size).also { builder ->
      for (field in (capture0 as C_2).c) {
        // Constants are added by name, in the order c holds them, each with false.
        builder.m(field.name, false)
      }
    })
    else -> a_2.m((capture0 as String), q8.o_2.d, arrayOfNulls<q8.g_2>(0), BoundLambda((capture1 as C_2), 20))
  }

}
