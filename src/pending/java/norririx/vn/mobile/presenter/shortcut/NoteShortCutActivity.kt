package norririx.vn.mobile.presenter.shortcut

import norririx.vn.mobile.R
import norririx.vn.mobile.presenter.main.MainActivity
import app.language.InjectedActivityBase
import databinding.ItemTextPairBinding
import extensions.safeClick
import navigation.launch

class NoteShortCutActivity :
    InjectedActivityBase<ItemTextPairBinding>(R.layout.item_text_pair, 5) {

    override fun initViews() {
        super.initViews()
        binding!!.tvTryAgain.safeClick {
            launch(this, MainActivity::class.java, null)
            // finishAffinity also closes the activities below this one in the task, so Back from
            // MainActivity does not come back here.
            finishAffinity()
        }
        binding!!.tvUninstall.safeClick {
            // This screen is not finished here, so leaving the uninstall screen returns to these
            // choices.
            launch(this, UninstallActivity::class.java, null)
        }
    }

}
