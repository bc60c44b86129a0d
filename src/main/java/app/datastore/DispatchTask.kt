/*
 * Runs one of two UI actions picked by opcode, with the captures' types fixed per opcode: 2 opens
 * a folder screen from a fragment, and 3 deletes flagged recovered items, then closes the dialog.
 * invoke forwards only opcodes 2 and 3 and returns null for every other.
 */
package app.datastore

import app.dialog.FileDeleteDialog
import app.folder.ui.HiltComponentFragment
import app.recovered.RecoveredItemsFragment
import androidx.core.os.bundleOf
import util.ViewUtils
import norririx.vn.mobile.presenter.folderfile.FolderFileViewModel
import norririx.vn.mobile.presenter.main.MainActivity
import media.model.FolderInfo

/** Function object shared by several call sites; [opcode] selects which body runs. */
class DispatchTask(
  val opcode: Int,
  val capture0: Any?,
  val capture1: Any?,
) : () -> Any? {
  override fun invoke(): Any? {
    when (opcode) {
      2, 3 -> return dispatch()
    }
    return null
  }

  private fun dispatch() {
    when (opcode) {
      2 -> {
        val fragment = capture0 as HiltComponentFragment
        val scanType = (fragment.viewModelLazy.value as FolderFileViewModel).scanType
        val folderName = (capture1 as FolderInfo).folderName
        // A folder whose name equals the string resource is sent as "all"; any other name passes
        // unchanged, with the view model's scan type.
        val normalizedFolderName =
            if (folderName == ViewUtils.getString(2132017236, fragment.requireContext())) "all" else folderName
        fragment.navigateTo(
            2131362427,
            bundleOf(
                "scan_type" to scanType,
                "folder_name" to normalizedFolderName,
            ),
        )
      }
      else -> {
        val fragment = capture0 as RecoveredItemsFragment
        val dialog = capture1 as FileDeleteDialog
        // The delete call follows the media type's ordinal; other ordinals delete nothing, but the
        // dialog still closes.
        when (fragment.mediaType.ordinal) {
          0 -> fragment.viewModel.deleteFlaggedImages(dialog.hostActivity as MainActivity)
          1 -> fragment.viewModel.deleteFlaggedVideos(dialog.hostActivity as MainActivity)
          2 -> fragment.viewModel.deleteFlaggedFileOther(dialog.hostActivity as MainActivity)
        }
        dialog.dismiss()
      }
    }
  }
}
