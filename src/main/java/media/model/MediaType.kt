package media.model

/** Kind of a scanned or recovered file; ordinals are used. NONE_TYPE: no type chosen yet. */
enum class MediaType { IMAGE, VIDEO, FILE_OTHER, NONE_TYPE }
