package app.recovery

import media.model.MediaFileInfo
import params.UseCaseParams

/** The files to recover (copy). */
data class RecordMediaParams(val items: List<MediaFileInfo>) : UseCaseParams()
