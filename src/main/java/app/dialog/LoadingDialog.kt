/*
 * Once created, this plain Dialog fills the screen with a white window that holds
 * dialog_loading_ad, and the text in it depends on mode.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import norririx.vn.mobile.R

/**
 * The full-screen "loading ad" screen shown just before a full-screen ad. Mode 2 (an app-open ad on
 * return to the app) greets the user back; other modes say an ad is loading.
 */
class LoadingDialog(context: Context?, private val mode: Int) : Dialog(context!!) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature has to be removed before setContentView, since requestWindowFeature
        // throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading_ad)
        window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Matching both dimensions makes the window cover the activity's whole screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<TextView>(R.id.tv_loading_ad)?.setText(
            if (mode == 2) R.string.ad_welcome_back else R.string.ad_loading)
    }
}
