package app.datastore

import C3.a_2
import android.content.Context
import androidx.fragment.app.Fragment
import app.core.BoundLambda
import app.dialog.SingleActionDialog
import app.folder.ui.HiltComponentFragment
import app.recovered.RecoveredItemsFragment
import app.util.ResourceStrings
import norririx.vn.mobile.presenter.folderfile.FolderFileViewModel
import norririx.vn.mobile.presenter.main.MainActivity
import media.model.FolderInfo
import s8.B_2
import s8.C_2
import java.io.File

/** Function object shared by several call sites; [opcode] selects which body runs. */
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
      // Opcodes 2 and 3 act only for their side effects and return Unit.
      2, 3 -> return dispatch()
      4 -> return buildValues()
    }
    // Opcodes other than 0 to 4 land in the default branch of buildValues.
    return buildValues()
  }

  private fun buildValues(): Any? = when (opcode) {
    // Reuses the serializer's descriptor, or builds one listing every enum constant.
    4 -> ((capture0 as C_2).d
        ?: B_2((capture1 as String), (capture0 as C_2).c.size).also { builder ->
      for (field in (capture0 as C_2).c) {
        builder.m(field.name, false)
      }
    })
    else -> a_2.m((capture0 as String), q8.o_2.d, arrayOfNulls<q8.g_2>(0), BoundLambda((capture1 as C_2), 20))
  }

  private fun dispatch() {
    when (opcode) {
      2 -> {
        val fragment = capture0 as HiltComponentFragment
        val scanType = (fragment.viewModelLazy.value as FolderFileViewModel).scanType
        val folderName = (capture1 as FolderInfo).folderName
        // The localized label for every folder maps to the fixed key "all"; other names pass
        // through unchanged.
        val normalizedFolderName =
            if (folderName == ResourceStrings.getString(2132017236, fragment.context)) "all" else folderName
        fragment.navigateTo(
            2131362427,
            com.bumptech.glide.e_2.e(
                "scan_type" to scanType,
                "folder_name" to normalizedFolderName,
            ),
        )
      }
      else -> {
        val fragment = capture0 as RecoveredItemsFragment
        val dialog = capture1 as SingleActionDialog
        // Ordinals other than 0 to 2 delete nothing but the dialog is still dismissed.
        when (fragment.mediaType.ordinal) {
          0 -> fragment.viewModel.deleteFlaggedVideos(dialog.hostActivity as MainActivity)
          1 -> fragment.viewModel.deleteFlaggedImages(dialog.hostActivity as MainActivity)
          2 -> fragment.viewModel.deleteFlaggedAudio(dialog.hostActivity as MainActivity)
        }
        dialog.dismiss()
      }
    }
  }
}
