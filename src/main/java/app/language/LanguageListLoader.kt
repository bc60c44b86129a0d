/*
 * Builds the language list and posts it to the view model's mutableLanguages. It starts from a
 * fixed list of LanguageInfo entries and moves the entry for the device's primary system language
 * to the front, which also becomes the initial selection. When the view model is ready it records
 * that selection; in settings mode the stored selection comes first instead. Every path passes the
 * list through LanguageViewModel.mergeWithSelected before posting.
 */
package app.language

import android.content.res.Resources
import norririx.vn.mobile.presenter.language.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import media.model.LanguageInfo
import util.ViewUtils

class LanguageListLoader(
    val viewModel: LanguageViewModel,
    val fromSettings: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each entry holds a code, a display name read through ViewUtils.getString, and a further
        // resource id; this array order is the list order except for the moves below.
        val strings = arrayOf(
            LanguageInfo("en", ViewUtils.getString(2132017504), 2131231276),
            LanguageInfo("hi", ViewUtils.getString(2132017513), 2131231257),
            LanguageInfo("fr", ViewUtils.getString(2132017508), 2131231253),
            LanguageInfo("es", ViewUtils.getString(2132017530), 2131231364),
            LanguageInfo("pt", ViewUtils.getString(2132017524), 2131231267),
            LanguageInfo("ar", ViewUtils.getString(2132017499), 2131231246),
            LanguageInfo("bg", ViewUtils.getString(2132017500), 2131231247),
            LanguageInfo("cs", ViewUtils.getString(2132017501), 2131231249),
            LanguageInfo("da", ViewUtils.getString(2132017502), 2131231250),
            LanguageInfo("de", ViewUtils.getString(2132017509), 2131231254),
            LanguageInfo("el", ViewUtils.getString(2132017510), 2131231255),
            LanguageInfo("fa_rIR", ViewUtils.getString(2132017505), 2131231259),
            LanguageInfo("fi", ViewUtils.getString(2132017507), 2131231252),
            LanguageInfo("fil", ViewUtils.getString(2132017506), 2131231251),
            LanguageInfo("gu", ViewUtils.getString(2132017511), 2131231257),
            LanguageInfo("hu", ViewUtils.getString(2132017514), 2131231256),
            LanguageInfo("in", ViewUtils.getString(2132017515), 2131231258),
            LanguageInfo("it", ViewUtils.getString(2132017516), 2131231261),
            LanguageInfo("iw", ViewUtils.getString(2132017512), 2131231260),
            LanguageInfo("ja", ViewUtils.getString(2132017517), 2131231262),
            LanguageInfo("kn", ViewUtils.getString(2132017518), 2131231257),
            LanguageInfo("ko", ViewUtils.getString(2132017519), 2131231271),
            LanguageInfo("ml", ViewUtils.getString(2132017521), 2131231257),
            LanguageInfo("mr", ViewUtils.getString(2132017522), 2131231257),
            LanguageInfo("ms", ViewUtils.getString(2132017520), 2131231263),
            LanguageInfo("nl", ViewUtils.getString(2132017503), 2131231264),
            LanguageInfo("pa", ViewUtils.getString(2132017525), 2131231265),
            LanguageInfo("pl", ViewUtils.getString(2132017523), 2131231266),
            LanguageInfo("ro", ViewUtils.getString(2132017526), 2131231268),
            LanguageInfo("ru", ViewUtils.getString(2132017527), 2131231269),
            LanguageInfo("sr", ViewUtils.getString(2132017528), 2131231270),
            LanguageInfo("sv", ViewUtils.getString(2132017531), 2131231272),
            LanguageInfo("ta", ViewUtils.getString(2132017532), 2131231257),
            LanguageInfo("te", ViewUtils.getString(2132017533), 2131231257),
            LanguageInfo("th", ViewUtils.getString(2132017534), 2131231274),
            LanguageInfo("tr", ViewUtils.getString(2132017536), 2131231275),
            LanguageInfo("uk", ViewUtils.getString(2132017537), 2131231277),
            LanguageInfo("ur", ViewUtils.getString(2132017538), 2131231265),
            LanguageInfo("zh", ViewUtils.getString(2132017529), 2131231248),
            LanguageInfo("zh_rTW", ViewUtils.getString(2132017535), 2131231273),
            LanguageInfo("vi", ViewUtils.getString(2132017539), 2131231278)
        )
        val languageList = strings.asList().toMutableList()

        // Only the language part of the primary system locale is compared, so a device set to
        // zh-TW matches the first entry whose code is zh.
        val currentLocale = Resources.getSystem().configuration.locales[0]
        val currentIndex = languageList.indexOfFirst { it.code == currentLocale.language }

        // Fallback selection when the system language is not listed; it is a new English object,
        // not the en entry already in languageList.
        val base = LanguageInfo("en", ViewUtils.getString(2132017504), 2131231276)

        var selected = base

        // Move the system language to the top of the list
        if (currentIndex >= 0) {
            val item = languageList[currentIndex]
            languageList.removeAt(currentIndex)
            languageList.add(0, item)
            selected = item
        }

        if (viewModel.isReady) {
            if (viewModel.isSetting) {
                // In settings, the stored selection replaces any entry with the same code and goes
                // first, ahead of the system language; the view model's own object is what enters
                // the list.
                languageList.removeAll { it.code == viewModel.selectedItem.code }
                languageList.add(0, viewModel.selectedItem)
                selected = viewModel.selectedItem
            }

            viewModel.selectedItem = selected
            // updated comes from LanguageViewModel.updateSelection and is posted only when
            // fromSettings is true; otherwise languageList as built above is merged and posted.
            val updated = LanguageViewModel.updateSelection(viewModel, selected, languageList)

            if (fromSettings) {
                ViewUtils.postValue(viewModel.mutableLanguages, LanguageViewModel.mergeWithSelected(viewModel, updated))
            } else {
                ViewUtils.postValue(viewModel.mutableLanguages, LanguageViewModel.mergeWithSelected(viewModel, languageList))
            }
        } else {
            // When the view model is not ready, the computed selection is unused and
            // viewModel.selectedItem is left unchanged.
            ViewUtils.postValue(viewModel.mutableLanguages, LanguageViewModel.mergeWithSelected(viewModel, languageList))
        }
    }
}
