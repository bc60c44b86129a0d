package appupdate

import app.folder.ui.InAppUpdatePrompt

/**
 * What an update check reports to (BoundLambda kind 8): onResult(true) when an update flow starts,
 * false when there is none or the optional prompt is used up. type 0 is a forced (immediate) update,
 * any other an optional (flexible) one; manager holds the activity and the optional-prompt cap.
 */
class AppUpdateListener(
    val onResult: (Boolean) -> Unit,
    val manager: InAppUpdatePrompt,
    val type: Int,
)
