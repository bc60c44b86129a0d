package media.model

/**
 * countFile is stored separately; nothing here keeps it equal to fileList's size.
 * fileList holds the paths of the folder's first files (up to 3), its previews.
 */
data class FolderInfo(
    val folderName: String?,
    var countFile: Int?,
    var fileList: List<String>?,
    var type: MediaType?
)
