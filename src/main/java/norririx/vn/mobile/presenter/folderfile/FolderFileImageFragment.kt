/*
 * Sets the title of the inherited image-file screen to the title_file_image string, resolved
 * through ViewUtils with mainActivity.
 */
package norririx.vn.mobile.presenter.folderfile

import norririx.vn.mobile.R
import app.folder.ui.FileImageHiltFragment
import util.ViewUtils

class FolderFileImageFragment : FileImageHiltFragment() {

    override fun bindTitle() {
        binding!!.titleText.setText(ViewUtils.getString(R.string.title_file_image, mainActivity))
    }

}
