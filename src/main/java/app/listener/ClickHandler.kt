/*
 * Handles view clicks for several screens and dialogs. The action code picks one branch, which
 * casts target to that branch's type and calls into it. Most branches just dismiss a dialog,
 * navigate up, run a callback or stop scanning. The review branch depends on the rating, and the
 * media and preview branches refuse to act on sample content before showing a dialog.
 */
package app.listener

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import norririx.vn.mobile.presenter.capacity.CapacityFragment
import norririx.vn.mobile.presenter.listmedia.ListMediaFragment
import norririx.vn.mobile.presenter.previewfile.PreviewFileFragment
import prefs.PreferencesProvider
import app.preview.PreviewActionHandler
import app.scanning.ScanningBaseFragment
import result.ResultHolder
import app.base.BaseDialogFragment
import app.dialog.FileDeleteDialog
import app.dialog.InfoDialog
import app.dialog.ReviewCompleteListener
import app.dialog.ReviewDialog
import app.dialog.SimpleDialogFragment
import app.dialog.StatusDialog
import media.model.MediaFileInfo
import media.model.PreviewUiState

/**
 * action picks the branch, and target must have the type that branch casts to, or a
 * ClassCastException is thrown. Any action outside 3 to 11 does nothing.
 */
class ClickHandler(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            3 -> with(target as BaseDialogFragment) {
                // The dialog is dismissed only when its config allows cancelling and it is
                // attached to a host.
                if (dialogConfig.cancelable && isAdded) {
                    dismiss()
                }
            }

            4 -> with(target as CapacityFragment) {
                navigateUp()
            }

            5 -> with(target as SimpleDialogFragment) {
                // If no callback is set, the click does nothing.
                onDismiss?.invoke()
            }

            6 -> with(target as InfoDialog) {
                // The close callback gets true, and the dialog is then dismissed.
                onClose?.invoke(true)
                dismiss()
            }

            7 -> with(target as StatusDialog) {
                dismiss()
            }

            8 -> with(target as ReviewDialog) {
                // A rating of 0 closes the dialog. A rating of 1 to 3 opens an email composer. Any
                // other value, such as 4 or a negative number, goes to the review or store path.
                when (rating) {
                    0 -> dismiss()
                    in 1..3 -> {
                        val context = requireContext()
                        // The recipient and the subject are both read from string resources.
                        val recipient = requireContext().getString(2132017353)
                        val subject = getString(2132017402, "1.1.0")
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:")
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                        try {
                            // If no app can handle the chooser, the exception is swallowed. This
                            // branch never dismisses the dialog.
                            context.startActivity(Intent.createChooser(intent, "Send Email"))
                        } catch (e: ActivityNotFoundException) {
                            // No app can send the e-mail
                        }
                    }

                    else -> {
                        // reviewTask stays null when reviewInfo is null, and the store fallback
                        // below then runs.
                        var reviewTask: Any? = null
                        val info = reviewInfo
                        if (info != null) {
                            val manager = reviewManager!!
                            val activity = requireActivity()
                            val task = manager.launchReviewFlow(activity, info)
                            // The completion listener is attached to the in-app review task
                            // launched for the current activity.
                            reviewTask = task.addOnCompleteListener(ReviewCompleteListener(this, 1))
                        }
                        if (reviewTask == null) { // Open the app's page on Google Play
                            val context = requireActivity()
                            val appPackageName = context.packageName
                            try {
                                // The store app URI is tried first; if no activity handles it, the
                                // web URL is opened instead.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                                })
                            } catch (e: ActivityNotFoundException) {
                                // Google Play isn't installed
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                            }
                            // onDismissed and dismiss run only on the store fallback path.
                            onDismissed.invoke()
                            dismiss()
                        }
                        // This runs on every rating outside 0 to 3, whichever path was taken.
                        PreferencesProvider.get().isFinishRate = true
                    }
                }

            }

            9 -> with(target as ListMediaFragment) {
                // A null data list is treated as empty.
                val items = (viewModel.itemsState.value as ResultHolder).data as List<*>?
                if ((items ?: emptyList<Any?>()).filterIsInstance<MediaFileInfo>().any { it.isSample }) {
                    // If any listed item is a sample, a toast is shown and the handler returns
                    // before showing a dialog or loading.
                    Toast.makeText(requireContext(), getString(2132017832), Toast.LENGTH_SHORT).show()
                    return
                }
                // Each click creates a fresh StatusDialog and replaces the previous reference.
                statusDialog = StatusDialog()
                if (!statusDialog!!.isAdded) {
                    statusDialog?.show(childFragmentManager, StatusDialog::class.java.simpleName)
                }

                // The selected items are loaded after the status dialog has been shown.
                viewModel.loadMedia(viewModel.getSelectedItems())
            }

            10 -> with(target as PreviewFileFragment) {
                // A preview counts as a sample when its uri is Uri.EMPTY and its name is "Sample";
                // in that case the delete dialog is never shown.
                if (((viewModel.imageState.value as ResultHolder).data as PreviewUiState?)?.uri == Uri.EMPTY && ((viewModel.imageState.value as ResultHolder).data as PreviewUiState?)?.name == "Sample") {
                    Toast.makeText(requireContext(), getString(2132017832), Toast.LENGTH_SHORT).show()
                    return
                }
                val dialog = FileDeleteDialog().apply {


                    // The file path shown in the dialog is the name from the current preview
                    // state.
                    filePath = ((this@with.viewModel.imageState.value as ResultHolder).data as PreviewUiState?)?.name

                    // The dialog's result is passed to a PreviewActionHandler bound to this
                    // fragment with code 3.
                    onResult = PreviewActionHandler(this@with, 3)

                }

                // The fragment keeps a reference to the dialog it is about to show.
                listener = dialog

                dialog.show(childFragmentManager, FileDeleteDialog::class.java.simpleName)
            }

            11 -> with(target as ScanningBaseFragment) {
                stopScanning()
            }

        }
    }
}
