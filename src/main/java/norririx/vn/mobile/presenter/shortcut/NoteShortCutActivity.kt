/*
 * Shortcut screen with two tappable texts: the first opens MainActivity and finishAffinity closes
 * this screen and the activities beneath it in its task, the second opens UninstallActivity and
 * keeps this screen underneath.
 */
package norririx.vn.mobile.presenter.shortcut

import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import app.language.InjectedActivityBase
import app.binding.TextPairItemBinding
import utils.safeClick
import app.base.BaseActivity.Companion.launch

class NoteShortCutActivity :
    InjectedActivityBase<TextPairItemBinding>(R.layout.note_short_cut_layout, 5) {

    override fun initViews() {
        super.initViews()
        binding!!.firstText.safeClick {
            launch(this, MainActivity::class.java, null)
            finishAffinity()
        }
        binding!!.secondText.safeClick {
            launch(this, UninstallActivity::class.java, null)
        }
    }

}
