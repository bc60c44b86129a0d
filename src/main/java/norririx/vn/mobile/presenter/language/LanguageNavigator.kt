/*
 * navigationOnboarding does no navigation itself. It calls LanguageConfirmClick with kind 1 and
 * passes the window's decor view as the clicked view, so that click handler does the saving and
 * opening.
 */
package norririx.vn.mobile.presenter.language

import app.language.LanguageConfirmClick
import media.model.LanguageInfo

/** Where the language screen's confirm leads: the chosen language is saved, then onboarding opens (from settings, the main screen). */
class LanguageNavigator {
    companion object {
        const val ITEM_LANGUAGE = "ITEM_LANGUAGE_KEY"

        /** The language is the view model's selectedItem, which the screen sets before calling. */
        fun navigationOnboarding(activity: LanguageActivity, key: String, item: LanguageInfo) =
            LanguageConfirmClick(activity, 1).onClick(activity.window.decorView)
    }
}
