package app.scanfile2

/** A folder list's header row: its layout and how many grid columns it spans. */
data class HeaderData(val res: Int, val span: Int)
