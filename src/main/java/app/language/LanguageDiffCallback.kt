/*
 * Decides which rows match, which changed, and what changed, for three kinds of list chosen by
 * mode: 0 for LanguageInfo, 1 for FolderInfo, and any other value for FileData. Each mode compares
 * identity and content by different keys. A payload names only the selection flag that changed
 * between the old and new item.
 */
package app.language

import app.ui.viewholder.DiffCallbackBase
import media.model.FileData
import media.model.FolderInfo
import media.model.LanguageInfo

class LanguageDiffCallback(
    old: List<Any?>,
    new: ArrayList<Any?>,
    val mode: Int
) : DiffCallbackBase(old, new) {

    override fun areItemsTheSame(old: Int, new: Int): Boolean {
        return when (mode) {
            0 -> {
                val o = oldList[old] as? LanguageInfo
                val n = newList[new] as? LanguageInfo
                // Languages match when their hash codes are equal; two items that are not
                // LanguageInfo both cast to null, and null == null, so they count as the same.
                o?.hashCode() == n?.hashCode()
            }
            1 -> {
                val o = oldList[old] as FolderInfo
                val n = newList[new] as FolderInfo
                o == n
            }
            else -> {
                val o = oldList[old] as? FileData
                val n = newList[new] as? FileData
                o == n
            }
        }
    }

    override fun areContentsTheSame(old: Int, new: Int): Boolean {
        return when (mode) {
            0 -> {
                val o = oldList[old] as? LanguageInfo
                val n = newList[new] as? LanguageInfo
                // For languages, content equality rests on the code alone; for folders it rests on
                // folderName and for files on uri.
                o?.code == n?.code
            }
            1 -> {
                val o = oldList[old] as FolderInfo
                val n = newList[new] as FolderInfo
                o.folderName == n.folderName
            }
            else -> {
                val o = oldList[old] as? FileData
                val n = newList[new] as? FileData
                o?.uri == n?.uri
            }
        }
    }

    override fun getChangePayload(old: Int, new: Int): Any? {
        val payload = ArrayList<String>()
        when (mode) {
            0 -> {
                val o = oldList[old] as? LanguageInfo
                val n = newList[new] as? LanguageInfo
                if (o?.isChoose != n?.isChoose) {
                    payload.add("SELECTED_PAYLOAD_KEY")
                }
            }
            2 -> {
                val o = oldList[old] as? FileData
                val n = newList[new] as? FileData
                if (o?.isSelected != n?.isSelected) {
                    payload.add("IS_SELECTED_KEY")
                }
            }
        }
        // Returns null instead of an empty list when no tracked flag changed; mode 1 never
        // produces a payload.
        return payload.takeIf { it.isNotEmpty() }
    }
}
