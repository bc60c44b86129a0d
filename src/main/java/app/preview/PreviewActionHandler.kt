/*
 * Routes the preview screen's clicks and the confirm dialog's answer to actions on the shown file.
 * The handler is itself a function of Any?: invoke casts its argument to View for kinds 0 to 2 and
 * passes it to onClick, and casts it to Boolean for any other kind. onClick reads the fragment's
 * view model: localFile for processing, and selectedState, which PreviewLoadCallback fills when it
 * binds the info, for opening. Processing keeps a progress dialog on the fragment that the
 * processing result later dismisses or updates. Deleting removes the file, rescans its path and
 * posts a sticky event with the list position.
 */
package app.preview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import eventbus.EventBusManager
import app.dialog.StatusDialog as ProcessingDialog
import event.MediaDeletedEvent
import java.io.File
import java.util.Locale
import media.model.MediaType
import org.greenrobot.eventbus.EventBus

/**
 * Click and result handlers of the preview screen, picked by [kind]:
 * 0 goes back, 1 processes the shown file, 2 opens it,
 * any other kind handles the result of the confirm dialog.
 */
class PreviewActionHandler(
    private val fragment: PreviewFileFragment,
    private val kind: Int
) : (Any?) -> Unit {

    fun onClick(view: View) {
        val fragment2 = this.fragment

        when (kind) {
            0 -> {
                fragment2.dismissResult()
            }

            1 -> {
                // Nothing happens when no local file is loaded; the file is sent to processFiles
                // as a one-element list.
                val file = fragment2.viewModel.localFile
                if (file != null) {
                    val model = fragment2.viewModel
                    val list = listOf(file)
                    model.processFiles(list)
                    val dialog = ProcessingDialog()
                    // Stored on the fragment so the processing result can later dismiss it or turn
                    // its loading off; the show call below reads it back through the fragment.
                    fragment2.progressDialog = dialog
                    if (!dialog.isAdded) {
                        fragment2.progressDialog?.show(
                            fragment2.childFragmentManager,
                            ProcessingDialog::class.java.simpleName
                        )
                    }
                }
            }

            else -> {
                // selectedState is set when the preview info is bound; while it is null or of
                // another type, the click does nothing.
                when (fragment2.viewModel.selectedState?.type) {
                    MediaType.IMAGE -> {
                        val path = fragment2.viewModel.selectedState?.path
                        // The path goes into the bundle as it is, so a null path is passed on as
                        // null under the key.
                        fragment2.navigateTo(R.id.previewPhotoFragment, bundleOf("PATH_IMAGE_KEY" to path))
                    }

                    MediaType.VIDEO -> {
                        val path = fragment2.viewModel.selectedState?.path
                        fragment2.navigateTo(R.id.previewVideoFragment, bundleOf("PATH_VIDEO_KEY" to path))
                    }

                    MediaType.FILE_OTHER -> {
                        val path = fragment2.viewModel.selectedState?.path
                        if (path != null) {
                            val context: Context = fragment2.safeContext()
                            val file = File(path)
                            // FileProvider turns the file into a content URI under the authority
                            // packageName plus .provider; getUriForFile throws if no provider is
                            // declared for that authority.
                            val uri = FileProvider.getUriForFile(
                                context,
                                context.packageName + ".provider",
                                file
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Without this flag the app chosen to view the URI could not read it.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            val mimeType = when (file.extension.lowercase(Locale.ROOT)) {
                                "doc" -> "application/msword"
                                "mp3" -> "audio/*"
                                "pdf" -> "application/pdf"
                                "ppt" -> "application/vnd.ms-powerpoint"
                                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                                "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                                else -> "*/*"
                            }
                            intent.setDataAndType(uri, mimeType)
                            // When no installed app handles the type, a toast is shown instead of
                            // the exception escaping.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                    Toast.makeText(
                                        context,
                                        "No app found to open this file type",
                                        Toast.LENGTH_SHORT
                                    ).show()
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override operator fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 to 2 are click handlers, so their argument must be a View.
            0, 1, 2 -> onClick(value as View)

            else -> {
                // Other kinds receive the confirm dialog's answer. Only true deletes; false leaves
                // the screen open and the file in place.
                if (value as Boolean) {
                    // Deletes the shown file, and lets the media scanner drop its MediaStore row.
                    fragment.viewModel.selectedState?.path?.let { path ->
                        File(path).delete()
                        MediaScannerConnection.scanFile(fragment.safeContext(), arrayOf(path), null, null)
                    }
                    val model = fragment.viewModel
                    if (model.position != null) {
                        val pos = fragment.viewModel.position
                        if (pos != null) {
                            // The position is converted to Int and carried by the event as the
                            // deleted index.
                            val index = pos.toInt()
                            // EventBusManager.instance is created when it is missing, before the
                            // event is posted.
                            if (EventBusManager.instance == null) {
                                synchronized(EventBusManager::class.java) {
                                    EventBusManager.instance = EventBusManager()
                                }
                            }
                            if (EventBusManager.instance != null) {
                                val event = MediaDeletedEvent(index)
                                // Posted sticky on the default bus, so a subscriber that registers
                                // after this screen closes still receives the deleted index.
                                EventBus.getDefault().postSticky(event)
                            }
                        }
                    }
                    // The listener and the screen are closed only after the file is gone and the
                    // event is posted.
                    fragment.listener?.dismiss()
                    fragment.dismissResult()
                }
            }
        }
    }
}
