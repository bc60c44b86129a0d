package media.model

/**
 * countFile is stored separately; nothing here keeps it equal to fileList's size.
 */
data class FolderInfo(
    val folderName: String?,
    var countFile: Int?,
    var fileList: List<FileData>?,
    var type: MediaType?
)
