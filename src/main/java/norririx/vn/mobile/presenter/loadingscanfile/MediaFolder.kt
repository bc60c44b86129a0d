package norririx.vn.mobile.presenter.loadingscanfile

import media.model.MediaFileInfo
import java.io.File

/** The name of the folder a found file is in ("Unknown" when it has none): the folder scan groups by it. */
val MediaFileInfo.folderName: String
    get() = path?.let { File(it).parentFile?.name } ?: "Unknown"
