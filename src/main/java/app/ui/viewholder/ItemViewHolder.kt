/*
 * Binds one RecyclerView row for several adapters: language, media list, folder groups, recovered
 * files, and generic header or loading rows. Each secondary constructor fixes a view type, keeps
 * the adapter as host, stores the typed binding and attaches that adapter's click handlers. The
 * adapter then calls bind for a full bind or bindWithPayloads for a partial one. Both dispatch on
 * viewType into the helper binders, which cast the stored binding back to the layout class its
 * constructor accepted. A payload bind refreshes only the selection state named by a key in the
 * last payload.
 */
package app.ui.viewholder

import android.graphics.PorterDuff
import android.view.View
import app.binding.AbstractCardBinding
import app.binding.AbstractLinearBinding
import app.binding.ImageTextRowBindingBase
import app.binding.IconLabelBinding
import app.binding.ItemAvatarBinding
import app.binding.ItemImagesBinding
import app.binding.LabelBinding
import app.binding.CardBaseBinding
import app.binding.HeaderBaseBinding
import app.binding.ProgressRowBindingBase
import app.language.LanguageAdapter
import app.language.LanguageItemClick
import app.listmedia.ItemClickHandler as ListItemClickHandler
import app.listmedia.ItemSelectHandler
import app.listmedia.ListMediaAdapter
import app.listmedia.SortOptionCallback
import app.recovered.ItemClickHandler
import app.recovered.RecoveredListAdapter
import app.recovered.SelectionClickHandler
import app.folder.ui.FolderAdapter
import app.scanfile2.FolderListAdapter
import java.io.File
import media.model.DateInfo
import media.model.FolderInfo
import media.model.FileData
import media.model.LanguageInfo
import media.model.MediaFileInfo
import media.model.MediaType
import util.ViewUtils
import androidx.databinding.ViewDataBinding

/**
 * The primary constructor is private, so viewType and binding can only be paired by the secondary
 * constructors. itemBinding goes to BaseViewHolder; binding is the same object in most
 * constructors but may be null in the generic one. Every bind helper casts it back, so pairing a
 * type with another layout fails with a ClassCastException at bind time.
 */
class ItemViewHolder private constructor(
    val viewType: Int, val host: ItemHost, itemBinding: ViewDataBinding, val binding: ViewDataBinding?
) : BaseViewHolder(itemBinding) {

    /**
     * Language rows: the whole row is clickable and the handler receives this holder, so it can
     * read the holder's position when tapped.
     */
    constructor(
        adapter: LanguageAdapter, binding: ItemAvatarBinding
    ) : this(DEFAULT_TYPE_AVATAR, adapter, binding, binding) {
        ViewUtils.setOnClick(binding.root, LanguageItemClick(adapter, this, 1))
    }

    /**
     * Date header rows: only the select-all icon gets a click handler; a tap elsewhere on the row
     * has no effect here.
     */
    constructor(
        adapter: ListMediaAdapter, binding: IconLabelBinding
    ) : this(DEFAULT_TYPE_DATE_HEADER, adapter, binding, binding) {
        ViewUtils.setOnClick(binding.ivSelectAll, SortOptionCallback(0, adapter, this))
    }

    /**
     * Media grid cells get two ItemSelectHandler instances, one on the root and one on the
     * checkbox, that differ only in their trailing integer.
     */
    constructor(
        adapter: ListMediaAdapter,
        binding: ItemImagesBinding,
    ) : this(DEFAULT_TYPE_FILE_SELECTION, adapter, binding, binding) {
        ViewUtils.setOnClick(binding.root, ItemSelectHandler(adapter, this, 2))
        ViewUtils.setOnClick(binding.ivCheckbox, ItemSelectHandler(adapter, this, 1))
    }

    /**
     * Media list rows: the checkbox and the root each get their own handler instance, with
     * integers 0 and 2 respectively.
     */
    constructor(
        adapter: ListMediaAdapter,
        binding: HeaderBaseBinding,
    ) : this(
        DEFAULT_TYPE_MEDIA_LIST_HEADER,
        adapter,
        binding,
        binding
    ) {
        ViewUtils.setOnClick(binding.ivCheckbox, ListItemClickHandler(adapter, this, 0))
        ViewUtils.setOnClick(binding.root, ListItemClickHandler(adapter, this, 2))
    }

    /**
     * Folder rows for FolderListAdapter get no click handlers here, so these rows respond to no
     * taps through this holder.
     */
    constructor(
        adapter: FolderListAdapter,
        binding: AbstractLinearBinding
    ) : this(
        DEFAULT_TYPE_SPAN_STICKY,
        adapter, binding, binding
    )

    /**
     * Grid variant for FolderListAdapter; like the linear variant it attaches no click handlers.
     */
    constructor(
        adapter: FolderListAdapter,
        binding: AbstractCardBinding,
    ) : this(DEFAULT_TYPE_SPAN_GRID, adapter, binding, binding)

    // Only the header and loading layouts are kept; any other binding leaves it null
    constructor(
        host: ItemHost, binding: ViewDataBinding, type: Int
    ) : this(
        type, host, binding,
        if (type != DEFAULT_TYPE_LOADING) binding as? ImageTextRowBindingBase else binding as? ProgressRowBindingBase
    )

    /**
     * The confirm-scanning row only wires its text view, and that handler is built without a
     * reference to this holder.
     */
    constructor(
        adapter: RecoveredListAdapter,
        binding: LabelBinding,
    ) : this(
        DEFAULT_TYPE_CONFIRM_SCANNING,
        adapter, binding, binding
    ) {
        ViewUtils.setOnClick(binding.tvConfirmScanning, ItemClickHandler(adapter, 0))
    }

    /**
     * Recovered files in list form: root and checkbox share SelectionClickHandler with arguments 0
     * and 1; bindFile refreshes the checkbox.
     */
    constructor(
        adapter: RecoveredListAdapter,
        binding: CardBaseBinding,
    ) : this(
        DEFAULT_TYPE_LIST,
        adapter,
        binding,
        binding
    ) {
        ViewUtils.setOnClick(binding.root, SelectionClickHandler(adapter, this, 0))
        ViewUtils.setOnClick(binding.ivCheckbox, SelectionClickHandler(adapter, this, 1))
    }

    /**
     * Recovered files as a grid: same handlers as the list form, but the layout is
     * ItemImagesBinding, so bindFile takes its else branch.
     */
    constructor(
        adapter: RecoveredListAdapter,
        binding: ItemImagesBinding,
    ) : this(
        DEFAULT_TYPE_GRID,
        adapter,
        binding,
        binding
    ) {
        ViewUtils.setOnClick(binding.root, SelectionClickHandler(adapter, this, 0))
        ViewUtils.setOnClick(binding.ivCheckbox, SelectionClickHandler(adapter, this, 1))
    }


    /**
     * Folder groups in linear form: the click target is rootLayout, and the listener is given the
     * view type so it knows which layout was tapped.
     */
    constructor(
        adapter: FolderAdapter, binding: AbstractLinearBinding
    ) : this(DEFAULT_TYPE_GROUP_LINEAR, adapter, binding, binding) {
        ViewUtils.setOnClick(binding.rootLayout, ItemClickListener(DEFAULT_TYPE_GROUP_LINEAR, adapter, this))
    }

    /**
     * Folder groups as cards: only footerLayout is clickable; taps on the thumbnails are not
     * handled here.
     */
    constructor(
        adapter: FolderAdapter,
        binding: AbstractCardBinding
    ) : this(DEFAULT_TYPE_GROUP_CARD, adapter, binding, binding) {
        ViewUtils.setOnClick(binding.footerLayout, ItemClickListener(DEFAULT_TYPE_GROUP_CARD, adapter, this))
    }

    /**
     * Full bind. The caller must pass the model class that matches viewType, or a cast below
     * throws. Types 9 and 2/3/8 all go through bindGroup, which re-dispatches on viewType.
     */
    override fun bind(item: Any) {
        when (viewType) {
            DEFAULT_TYPE_GROUP_LINEAR -> bindGroup(item as FolderInfo)
            DEFAULT_TYPE_GROUP_CARD -> bindGroup(item as FolderInfo)
            // The binding from the generic constructor may be null, so the safe call skips the
            // update instead of failing. The progress bar's indeterminate drawable is tinted with
            // SRC_IN, so only its shape keeps and it takes item.color.
            DEFAULT_TYPE_LOADING -> {
                val item = item as LoadingData
                (binding as ProgressRowBindingBase?)?.let {
                    it.titleText.text = item.text
                    it.titleText.setTextColor(item.textColor)
                    it.progressBar.indeterminateDrawable.setColorFilter(
                        item.color, PorterDuff.Mode.SRC_IN
                    )
                }
            }

            // A header row: the image and title come straight from HeaderData; a null binding is
            // skipped as in the loading branch.
            DEFAULT_TYPE_HEADER -> {
                val item = item as HeaderData
                (binding as ImageTextRowBindingBase?)?.let {
                    it.imageView.setImageDrawable(item.drawable)
                    it.titleText.text = item.title
                }
            }

            DEFAULT_TYPE_SPAN_STICKY -> bindGroup(item as FolderInfo)
            DEFAULT_TYPE_SPAN_GRID -> bindGroup(item as FolderInfo)
            DEFAULT_TYPE_LIST -> bindFile(item as FileData)
            DEFAULT_TYPE_AVATAR -> bindAvatar(item as LanguageInfo)
            DEFAULT_TYPE_MEDIA_LIST_HEADER -> bindMedia(item as MediaFileInfo)
            DEFAULT_TYPE_FILE_SELECTION -> bindMedia(item as MediaFileInfo)
            // The select-all icon shows the date group's selection through its selected state; the
            // label shows the group name.
            DEFAULT_TYPE_DATE_HEADER -> {
                val item = item as DateInfo
                (binding as IconLabelBinding).apply {
                    labelText.text = item.name
                    ivSelectAll.isSelected = item.isSelected
                }
            }

            // The Boolean item carries no data used here; the cast only checks its type. The text
            // depends on the host adapter's mediaType ordinal.
            DEFAULT_TYPE_CONFIRM_SCANNING -> {
                item as Boolean
                // Only ordinals 0, 1 and 2 set a string. Any other ordinal leaves the text from
                // the previous bind, since RecyclerView recycles views.
                when ((host as RecoveredListAdapter).mediaType.ordinal) {
                    0 -> (binding as LabelBinding).let {
                        it.tvConfirmScanning.text = ViewUtils.getString(2132017777, it.root.context)
                    }

                    1 -> (binding as LabelBinding).let {
                        it.tvConfirmScanning.text = ViewUtils.getString(2132017778, it.root.context)
                    }

                    2 -> (binding as LabelBinding).let {
                        it.tvConfirmScanning.text = ViewUtils.getString(2132017776, it.root.context)
                    }
                }

            }

            else -> bindFile(item as FileData)
        }
    }

    /**
     * Partial bind. The base partial bind always runs first; only then are the selection keys
     * applied. Types not listed, such as folder groups and header or loading rows, get just the
     * base partial bind.
     */
    override fun bindWithPayloads(item: Any, payloads: List<Any>) {
        when (viewType) {
            DEFAULT_TYPE_AVATAR -> {
                val item = item as LanguageInfo
                super.bindWithPayloads(item, payloads)
                // If the last payload is not a List, nothing past the base
                // partial bind is updated.
                val subPayloads = payloads.last() as? List<*> ?: return

                subPayloads.forEach {
                    // The keys are compared by equality, so a payload list holding other strings
                    // or objects is passed over without error.
                    if (it == SELECTED_PAYLOAD_KEY) {
                        (binding as ItemAvatarBinding).layout.isSelected = item.isChoose
                    }
                }
            }

            DEFAULT_TYPE_DATE_HEADER -> {
                val item = item as DateInfo
                super.bindWithPayloads(item, payloads)
                // Same rule as the avatar branch: a last payload that is not a List ends the
                // method after the base bind.
                val subPayloads = payloads.last() as? List<*> ?: return
                subPayloads.forEach {
                    if (it == KEY_SELECTED_ALL) (binding as IconLabelBinding).ivSelectAll.isSelected =
                        item.isSelected
                }
            }

            // Both media layouts share bindMediaPayloads, which chooses the layout again from
            // viewType.
            DEFAULT_TYPE_MEDIA_LIST_HEADER -> {
                val item = item as MediaFileInfo
                bindMediaPayloads(item, payloads)
            }

            DEFAULT_TYPE_FILE_SELECTION -> {
                val item = item as MediaFileInfo
                bindMediaPayloads(item, payloads)
            }

            // Recovered list and grid rows share bindFilePayloads, which chooses the layout again
            // from viewType.
            DEFAULT_TYPE_LIST -> {
                val item = item as FileData
                bindFilePayloads(item, payloads)
            }

            DEFAULT_TYPE_GRID -> {
                val item = item as FileData
                bindFilePayloads(item, payloads)
            }

            else -> super.bindWithPayloads(item, payloads)
        }
    }


    /**
     * Title format is the folder name followed by the count in parentheses, e.g. "Camera (12)".
     * The else branch is reached only for DEFAULT_TYPE_SPAN_GRID when called from bind.
     */
    fun bindGroup(item: FolderInfo) {
        when (viewType) {
            DEFAULT_TYPE_GROUP_LINEAR -> {
                (binding as AbstractLinearBinding).titleText.text =
                    "${item.folderName}" + " (${item.countFile})"
            }

            DEFAULT_TYPE_GROUP_CARD -> {
                bindGroupCard(item)
            }

            // The sticky form shares the linear title format but its own type, so each can change
            // without the other.
            DEFAULT_TYPE_SPAN_STICKY -> {
                (binding as AbstractLinearBinding).titleText.text =
                    "${item.folderName}" + " (${item.countFile})"
            }

            else -> {
                bindSpanGridCard(item)
            }
        }
    }

    /**
     * Play badges show for VIDEO folders and are removed with GONE. The thumbnails use INVISIBLE
     * when missing, so they still take up their space.
     */
    private fun bindGroupCard(item: FolderInfo) {
        (binding as AbstractCardBinding).ivPlay1.visibility =
            if (item.type == MediaType.VIDEO) View.VISIBLE else View.GONE
        (binding as AbstractCardBinding).ivPlay2.visibility =
            if (item.type == MediaType.VIDEO) View.VISIBLE else View.GONE
        (binding as AbstractCardBinding).ivPlay3.visibility =
            if (item.type == MediaType.VIDEO) View.VISIBLE else View.GONE
        (binding as AbstractCardBinding).titleText.text =
            "${item.folderName}" + " (${item.countFile})"
        (binding as AbstractCardBinding).image1.visibility =
            if (item.fileList?.let {
                    it.getOrNull(0)
                } == null
            ) View.INVISIBLE else View.VISIBLE
        (binding as AbstractCardBinding).image2.visibility =
            if (item.fileList?.let {
                    it.getOrNull(1)
                } == null
            ) View.INVISIBLE else View.VISIBLE
        (binding as AbstractCardBinding).image3.visibility =
            if (item.fileList?.let {
                    it.getOrNull(2)
                } == null
            ) View.INVISIBLE else View.VISIBLE

        // A slot needs a non-null, non-empty path to show its card, e.g. fileList ["a.jpg", ""]
        // shows cvView1 and hides cvView2 and cvView3. A null fileList hides all three cards.
        if (item.fileList?.let { it.getOrNull(0) }?.isNotEmpty() == true) {
            ViewUtils.show((binding as AbstractCardBinding).cvView1)

            // The placeholder drawable and the trailing 2 are passed to loadImage unchanged for
            // every thumbnail in this holder.
            ViewUtils.loadImage(
                (binding as AbstractCardBinding).image1,
                item.fileList?.get(0),
                ViewUtils.getDrawable(2131231300),
                2
            )
        } else {
            ViewUtils.hide((binding as AbstractCardBinding).cvView1)
        }
        if (item.fileList?.let { it.getOrNull(1) }?.isNotEmpty() == true) {
            ViewUtils.show((binding as AbstractCardBinding).cvView2)
            ViewUtils.loadImage(
                (binding as AbstractCardBinding).image2,
                item.fileList?.get(1),
                ViewUtils.getDrawable(2131231300),
                2
            )
        } else {
            ViewUtils.hide((binding as AbstractCardBinding).cvView2)
        }
        if (item.fileList?.let { it.getOrNull(2) }?.isNotEmpty() == true) {
            ViewUtils.show((binding as AbstractCardBinding).cvView3)
            ViewUtils.loadImage(
                (binding as AbstractCardBinding).image3,
                item.fileList?.get(2),
                ViewUtils.getDrawable(2131231300),
                2
            )
        } else {
            ViewUtils.hide((binding as AbstractCardBinding).cvView3)
        }
    }

    /**
     * Unlike bindGroupCard, this form never shows or hides the cvView cards, and it loads any
     * non-null path, even an empty one.
     */
    private fun bindSpanGridCard(item: FolderInfo) {
        (binding as AbstractCardBinding).ivPlay1.visibility =
            if (item.type == MediaType.VIDEO) View.VISIBLE else View.GONE
        (binding as AbstractCardBinding).ivPlay2.visibility =
            if (item.type == MediaType.VIDEO) View.VISIBLE else View.GONE
        (binding as AbstractCardBinding).ivPlay3.visibility =
            if (item.type == MediaType.VIDEO) View.VISIBLE else View.GONE
        (binding as AbstractCardBinding).titleText.text =
            "${item.folderName}" + " (${item.countFile})"
        (binding as AbstractCardBinding).image1.visibility =
            if (item.fileList?.let {
                    it.getOrNull(0)
                } == null
            ) View.INVISIBLE else View.VISIBLE
        (binding as AbstractCardBinding).image2.visibility =
            if (item.fileList?.let {
                    it.getOrNull(1)
                } == null
            ) View.INVISIBLE else View.VISIBLE
        (binding as AbstractCardBinding).image3.visibility =
            if (item.fileList?.let {
                    it.getOrNull(2)
                } == null
            ) View.INVISIBLE else View.VISIBLE

        // When a slot has no file, no load is made and the old image stays in the view; only its
        // visibility was changed above.
        if (item.fileList?.let { it.getOrNull(0) } != null) {
            ViewUtils.loadImage(
                (binding as AbstractCardBinding).image1,
                item.fileList?.get(0),
                ViewUtils.getDrawable(2131231300),
                2
            )
        }
        if (item.fileList?.let { it.getOrNull(1) } != null) {
            ViewUtils.loadImage(
                (binding as AbstractCardBinding).image2,
                item.fileList?.get(1),
                ViewUtils.getDrawable(2131231300),
                2
            )
        }
        if (item.fileList?.let { it.getOrNull(2) } != null) {
            ViewUtils.loadImage(
                (binding as AbstractCardBinding).image3,
                item.fileList?.get(2),
                ViewUtils.getDrawable(2131231300),
                2
            )
        }
    }

    /**
     * List rows: the icon is chosen from the lowercased extension, so "Notes.TXT" maps the same as
     * "notes.txt". A path without a listed extension, or with none, gets the default icon.
     */
    fun bindFile(item: FileData) {
        when (viewType) {
            DEFAULT_TYPE_LIST -> {
                (binding as CardBaseBinding).ivCheckbox.isSelected = item.isSelected
                (binding as CardBaseBinding).subtitleText.text = ViewUtils.formatFileSize(item.size)
                (binding as CardBaseBinding).titleText.text = item.name
                (binding as CardBaseBinding).trailingImage.setImageResource(
                    when (File(item.path).extension.lowercase()) {
                        "pdf" -> 2131231242
                        "docx" -> 2131231236
                        "txt" -> 2131231243
                        "mp3" -> 2131231239
                        "apk" -> 2131231235
                        else -> 2131231241
                    }
                )
            }

            else -> {
                // Grid cells: the thumbnail loads from the file path with the shared placeholder.
                // The checkbox image is reset on every bind so a recycled cell shows the right
                // icon.
                ViewUtils.loadImage(
                    (binding as ItemImagesBinding).ivImage,
                    item.path,
                    ViewUtils.getDrawable(2131231300),
                    2
                )
                (binding as ItemImagesBinding).ivCheckbox.setImageResource(2131231214)
                // The checkbox is made visible here on each bind; nothing in this holder hides it
                // again.
                ViewUtils.show((binding as ItemImagesBinding).ivCheckbox)
                (binding as ItemImagesBinding).ivCheckbox.isSelected = item.isSelected
                (binding as ItemImagesBinding).ivPlay.visibility =
                    if (item.mediaDataType == MediaType.VIDEO) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Refreshes only the checkbox for rows keyed by IS_SELECTED_KEY, leaving the image and text
     * untouched. The grid branch also resets the checkbox image.
     */
    fun bindFilePayloads(item: FileData, payloads: List<Any>) {
        when (viewType) {
            DEFAULT_TYPE_LIST -> {
                super.bindWithPayloads(item, payloads)
                // Only the last payload is read, so keys sent in earlier payloads of the same
                // batch are ignored.
                val subPayloads = payloads.last() as? List<*> ?: return

                subPayloads.forEach {
                    if (it == IS_SELECTED_KEY) {
                        (binding as CardBaseBinding).ivCheckbox.isSelected =
                            item.isSelected
                    }
                }
            }

            else -> {
                super.bindWithPayloads(item, payloads)
                val subPayloads = payloads.last() as? List<*> ?: return

                subPayloads.forEach {
                    if (it == IS_SELECTED_KEY) {
                        (binding as ItemImagesBinding).ivCheckbox.setImageResource(2131231214)
                        (binding as ItemImagesBinding).ivCheckbox.isSelected = item.isSelected
                    }
                }
            }
        }
    }

    /**
     * Like bindFile, but size and path may be null. A null size clears the subtitle, and a null
     * path makes the when-subject null, picking the default icon.
     */
    fun bindMedia(item: MediaFileInfo) {
        when (viewType) {
            DEFAULT_TYPE_MEDIA_LIST_HEADER -> {
                (binding as HeaderBaseBinding).ivCheckbox.isSelected = item.isSelected
                (binding as HeaderBaseBinding).subtitleText.text = item.size?.let {
                    // The size is turned into a Double before formatting, the same type bindFile
                    // passes.
                    ViewUtils.formatFileSize(it.toDouble())
                }
                (binding as HeaderBaseBinding).titleText.text = item.name
                (binding as HeaderBaseBinding).trailingImage.setImageResource(
                    when (item.path?.let { File(it).extension.lowercase() }) {
                        "pdf" -> 2131231242
                        "docx" -> 2131231236
                        "txt" -> 2131231243
                        "mp3" -> 2131231239
                        "apk" -> 2131231235
                        else -> 2131231241
                    }
                )
            }

            else -> {
                // Grid branch: unlike bindFile, the checkbox image is not reset here, only its
                // selected state.
                ViewUtils.loadImage(
                    (binding as ItemImagesBinding).ivImage,
                    item.path,
                    ViewUtils.getDrawable(2131231300),
                    2
                )
                (binding as ItemImagesBinding).ivCheckbox.isSelected = item.isSelected
                (binding as ItemImagesBinding).ivPlay.visibility =
                    if (item.mediaDataType == MediaType.VIDEO) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Same flow as bindFilePayloads but keyed by KEY_SELECTED_ITEM, and the grid branch changes
     * only the selected state.
     */
    fun bindMediaPayloads(item: MediaFileInfo, payloads: List<Any>) {
        when (viewType) {
            DEFAULT_TYPE_MEDIA_LIST_HEADER -> {
                super.bindWithPayloads(item, payloads)
                val subPayloads = payloads.last() as? List<*> ?: return
                subPayloads.forEach {
                    if (it == KEY_SELECTED_ITEM) {
                        (binding as HeaderBaseBinding).ivCheckbox.isSelected = item.isSelected
                    }
                }
            }

            else -> {
                super.bindWithPayloads(item, payloads)
                val subPayloads = payloads.last() as? List<*> ?: return

                subPayloads.forEach {
                    if (it == KEY_SELECTED_ITEM) (binding as ItemImagesBinding).ivCheckbox.isSelected =
                        item.isSelected
                }
            }
        }
    }

    /**
     * A null flagId sets the avatar background to null, clearing the flag a recycled row might
     * still show. Selection is shown through the layout's selected state, which the payload bind
     * also updates.
     */
    private fun bindAvatar(item: LanguageInfo) {
        (binding as ItemAvatarBinding).avatar.background =
            item.flagId?.let { ViewUtils.getDrawable(it.toInt()) }
        (binding as ItemAvatarBinding).title.text = item.name
        (binding as ItemAvatarBinding).layout.isSelected = item.isChoose
    }



    /**
     * View type constants are private, so only the constructors choose a type and callers cannot
     * pass an unknown one.
     */
    companion object {
        /**
         * DEFAULT_TYPE has the same value as DEFAULT_TYPE_HEADER, so passing it to the generic
         * constructor binds a header row.
         */
        const val DEFAULT_TYPE = 0

        /**
         * HEADER and LOADING are the only types made through the generic constructor; every other
         * type has its own constructor.
         */
        private const val DEFAULT_TYPE_HEADER = 0
        private const val DEFAULT_TYPE_LOADING = 1
        private const val DEFAULT_TYPE_GROUP_LINEAR = 2
        private const val DEFAULT_TYPE_GROUP_CARD = 3
        private const val DEFAULT_TYPE_AVATAR = 4
        private const val DEFAULT_TYPE_DATE_HEADER = 5
        private const val DEFAULT_TYPE_MEDIA_LIST_HEADER = 6
        private const val DEFAULT_TYPE_FILE_SELECTION = 7
        private const val DEFAULT_TYPE_SPAN_STICKY = 8
        private const val DEFAULT_TYPE_SPAN_GRID = 9
        private const val DEFAULT_TYPE_CONFIRM_SCANNING = 10
        private const val DEFAULT_TYPE_LIST = 11
        private const val DEFAULT_TYPE_GRID = 12

        /**
         * Each payload key is read by one family of rows: avatar, date header, media files and
         * recovered files.
         */
        private const val SELECTED_PAYLOAD_KEY = "SELECTED_PAYLOAD_KEY"
        private const val KEY_SELECTED_ALL = "KEY_SELECTED_ALL"
        private const val KEY_SELECTED_ITEM = "KEY_SELECTED_ITEM"
        private const val IS_SELECTED_KEY = "IS_SELECTED_KEY"

        // Keeps the position within the list; falls back to the binding adapter position when clamped
        @JvmStatic
        fun clampAbsolutePosition(holder: ItemViewHolder): Int {
            // Throws a ClassCastException if the holder was built for another adapter.
            val adapter = holder.host as ListMediaAdapter
            // The cap is items.size - 1. With 5 items and an absolute position of 7, the cap gives
            // 4, which differs from 7, so the binding position is used, capped at 4 as well. With
            // an empty list the result is at most -1.
            val position = holder.absoluteAdapterPosition.coerceAtMost(adapter.items.size - 1)
            // An unchanged value, e.g. 2 with 5 items, is returned as is; RecyclerView's
            // NO_POSITION of -1 also passes through unchanged.
            return if (position != holder.absoluteAdapterPosition) {
                holder.bindingAdapterPosition.coerceAtMost(adapter.items.size - 1)
            } else position
        }

        // Keeps the position within the list; falls back to the binding adapter position when clamped
        @JvmStatic
        fun resolvePosition(holder: ItemViewHolder): Int {
            // Same rule as clampAbsolutePosition: the host must be a ListMediaAdapter, and the result is
            // capped at items.size - 1.
            val adapter = holder.host as ListMediaAdapter
            // With 3 items, absolute 3 and binding 1: the cap gives 2, which differs from 3, so
            // the result is 1.
            val position = holder.absoluteAdapterPosition.coerceAtMost(adapter.items.size - 1)
            return if (position != holder.absoluteAdapterPosition) {
                holder.bindingAdapterPosition.coerceAtMost(adapter.items.size - 1)
            } else position
        }
    }
}
