/*
 * Holds the language screen's state: a ResultHolder flow exposed read-only as languages, plus the
 * chosen LanguageInfo and the isSetting flag, both read from SavedStateHandle. init launches
 * LanguageListLoader on viewModelScope with this instance and isSetting. The companion helpers
 * move the isChoose mark in a list, and force the first entry to be chosen when
 * selectedCurrentLanguage is on.
 */
package norririx.vn.mobile.presenter.language

import adconfig.AdFeatureFlags
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.language.LanguageListLoader
import media.model.LanguageInfo
import result.ResultHolder

class LanguageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    @JvmField val mutableLanguages =
        MutableStateFlow(ResultHolder())
    val languages = mutableLanguages.asStateFlow()

    val isReady: Boolean = true
    lateinit var selectedItem: LanguageInfo

    /**
     * A missing key means false, so the non-settings path is taken unless the caller passes
     * IS_SETTING_KEY.
     */
    val isSetting: Boolean = savedStateHandle["IS_SETTING_KEY"] ?: false


    init {

        // Falls back to a default LanguageInfo(), so the lateinit property is set before any read.
        selectedItem = savedStateHandle["ITEM_LANGUAGE_KEY"] ?: LanguageInfo()
        viewModelScope.launch(block = LanguageListLoader(this@LanguageViewModel, isSetting))

    }


    companion object {

        // Moves the selection (isChoose = true) to the item matching the selected code
        @JvmStatic
        fun updateSelection(
            viewModel: LanguageViewModel,
            selected: LanguageInfo,
            list: List<LanguageInfo>
        ): ArrayList<LanguageInfo> {
            // Works on a copy, so the passed list is not changed. Example: chosen at 0 and code
            // match at 2 give false at 0 and true at 2. A missing code yields -1, outside indices,
            // so only the old mark is cleared.
            val mutable = ArrayList(list)

            val oldIdx = mutable.indexOfFirst { it.isChoose }
            val newIdx = mutable.indexOfFirst { it.code == selected.code }

            if (oldIdx in mutable.indices) {
                mutable[oldIdx] = mutable[oldIdx].copy(isChoose = false)

            }
            if (newIdx in mutable.indices) {
                mutable[newIdx] = mutable[newIdx].copy(isChoose = true)

            }


            return mutable
        }

        fun mergeWithSelected(
            viewModel: LanguageViewModel,
            source: List<LanguageInfo>
        ): List<LanguageInfo> {
            // source must be non-empty here. The first item is marked chosen and stays first.
            if (AdFeatureFlags.selectedCurrentLanguage) {

                val preselected = listOf(source[0].copy(isChoose = true))
                // subList(1, size) keeps the rest in order; for a one-item source it is empty.
                return preselected + source.subList(1, source.size)
            } else {

                return source

            }

        }
    }

}
