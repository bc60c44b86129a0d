/*
 * Builds the list shown for one media folder and publishes it to the view model's itemsState.
 * Files from sharedList are kept by folder, and their createDate day keys are added to the shared
 * selectedMedia list. Then one of two paths runs: a non-null sortOrder publishes the files sorted
 * and flat; otherwise the keys, narrowed by filterType, become DateInfo headers, each followed by
 * that day's files. The first grouped result is also stored in items when items is empty.
 */
package app.listmedia

import norririx.vn.mobile.presenter.listmedia.ListMediaViewModel
import app.media.scan.MediaScanner
import kotlinx.coroutines.CoroutineScope
import media.model.DateInfo
import media.model.DayRange
import media.model.MediaFileInfo
import media.model.SortOrder
import util.ViewUtils
import prefs.PreferencesProvider
import sort.SortComparator as MediaComparator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

public class MediaListLoader(
    public val viewModel: ListMediaViewModel,
    public val sortOrder: SortOrder?,
    public val filterType: DayRange?,
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val listMediaFragment = this.viewModel
        // "all" takes the shared list as is. Otherwise a file is kept when its parent directory,
        // reduced to its last segment, equals folderName, and files without a path are treated as under
        // "Unknown".
        val mediaFiles: List<MediaFileInfo> = if (listMediaFragment.folderName == "all") {
            listMediaFragment.sharedList
        } else {
            val allFiles: List<MediaFileInfo> = listMediaFragment.sharedList
            val destination = ArrayList<MediaFileInfo>()
            for (element in allFiles) {
                val mediaFileInfo = element
                val path = mediaFileInfo.path
                // File.parent is null for a path with no directory part, so such files also count
                // as under Unknown; for example /storage/DCIM/Camera/a.jpg has parent
                // /storage/DCIM/Camera and matches folderName Camera.
                val parent = if (path != null) File(path).parent else null
                val normalizedParent = parent ?: "Unknown"
                if (normalizedParent.substringAfterLast('/') == listMediaFragment.folderName) {
                    destination.add(element)
                }
            }
            destination
        }

        // Each non-null createDate is added once, so selectedMedia holds distinct day keys; it is
        // not cleared here, so keys from earlier calls stay.
        for (mediaFileInfo in mediaFiles) {
            if (!listMediaFragment.selectedMedia.contains(mediaFileInfo.createDate)) {
                val createDate = mediaFileInfo.createDate
                if (createDate != null) {
                    listMediaFragment.selectedMedia.add(createDate)
                }
            }
        }

        val itemsState = listMediaFragment.itemsState
        if (sortOrder != null) {
            // SMALL_TO_LARGE selects comparator mode 4 and every other order selects mode 5.
            val sortedList = if (sortOrder == SortOrder.SMALL_TO_LARGE) {
                mediaFiles.sortedWith(MediaComparator(4))
            } else {
                mediaFiles.sortedWith(MediaComparator(5))
            }
            val mapped = ArrayList<MediaFileInfo>(sortedList.size)
            for (mediaFileInfo in sortedList) {
                mapped.add(mediaFileInfo)
            }
            // This path publishes the files without date headers and returns, leaving filterType
            // and items unused.
            ViewUtils.updateState(itemsState, mapped)
            return
        }

        // reorderedItems starts as the selectedMedia list itself, so the in-place descending sort
        // also orders it; the range branches then replace it with new filtered lists.
        var reorderedItems: List<Long> = listMediaFragment.selectedMedia
        if (filterType != null) {
            // Keys are parsed below as yyyyMMdd, so descending numeric order lists later days
            // first.
            listMediaFragment.selectedMedia.sortDescending()
            val currentTime = System.currentTimeMillis()
            // Ordinal 0 keeps every key; 1, 2 and 3 keep keys from startDay up to currentTime,
            // with the start moved back seven days, one month or six months from now.
            when (filterType.ordinal) {
                0 -> {
                }

                1 -> {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_YEAR, -7)
                    val startDay = MediaScanner.normalizeTime(calendar.getTimeInMillis())
                    // When normalizeTime returns null, this range is skipped and all keys are
                    // kept.
                    if (startDay != null) {
                        val result = ArrayList<Long>()
                        for (entry in reorderedItems) {
                            val selectedMedia1 = entry
                            if (startDay <= selectedMedia1 && selectedMedia1 <= currentTime) {
                                result.add(entry)
                            }
                        }
                        reorderedItems = result
                    }
                }

                2 -> {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.MONTH, -1)
                    val startDay = MediaScanner.normalizeTime(calendar.getTimeInMillis())
                    if (startDay != null) {
                        val result = ArrayList<Long>()
                        for (entry in reorderedItems) {
                            val selectedMedia1 = entry
                            if (startDay <= selectedMedia1 && selectedMedia1 <= currentTime) {
                                result.add(entry)
                            }
                        }
                        reorderedItems = result
                    }
                }

                3 -> {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.MONTH, -6)
                    val startDay = MediaScanner.normalizeTime(calendar.getTimeInMillis())
                    if (startDay != null) {
                        val result = ArrayList<Long>()
                        for (entry in reorderedItems) {
                            val selectedMedia1 = entry
                            if (startDay <= selectedMedia1 && selectedMedia1 <= currentTime) {
                                result.add(entry)
                            }
                        }
                        reorderedItems = result
                    }
                }

                // Ordinal 4 keeps only the day equal to lastRequestTime (the picked day).
                4 -> {
                    val result = ArrayList<Long>()
                    for (entry in reorderedItems) {
                        if (entry == listMediaFragment.lastRequestTime) {
                            result.add(entry)
                        }
                    }
                    reorderedItems = result
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            listMediaFragment.selectedMedia.sortDescending()
        }

        // Each day key becomes a header followed by the media created on that day
        val dateGroupedList = ArrayList<Any>()
        val seenDates = reorderedItems.iterator()
        while (seenDates.hasNext()) {
            val dateValue = seenDates.next()
            val replaceWith = dateValue.toString()
            val currentLocale = Locale.getDefault()
            val parsedDate =
                SimpleDateFormat(
                    "yyyyMMdd",
                    currentLocale
                ).parse(replaceWith)
            // The label language comes from the app's current language setting, falling back to en
            // when its code is null.
            var languageCode =
                PreferencesProvider.get().getCurrentLanguage().code ?: "en"
            val dayMonthYearFormatter =
                SimpleDateFormat(
                    "MMMM d, yyyy",
                    Locale(languageCode)
                )
            // SimpleDateFormat.parse throws ParseException for text that does not match, so a key
            // that is not yyyyMMdd stops the load.
            val daySuffix = dayMonthYearFormatter.format(parsedDate!!)
            dateGroupedList.add(
                DateInfo(
                    dateValue,
                    daySuffix,
                    false
                )
            )

            // Every file is checked for every key, so a key with no file in mediaFiles, such as
            // one kept from an earlier call, still gets a header with nothing under it.
            for (mediaFileInfo in mediaFiles) {
                if (mediaFileInfo.createDate == dateValue) {
                    dateGroupedList.add(mediaFileInfo)
                }
            }
        }
        val items = listMediaFragment.items
        // items is set only when it exists and is empty, so later loads keep the first grouped
        // list there while itemsState gets each new one; a null items stays null.
        if (items != null && items.isEmpty()) {
            listMediaFragment.items = dateGroupedList
        }
        ViewUtils.updateState(
            itemsState,
            dateGroupedList
        )
    }
}
