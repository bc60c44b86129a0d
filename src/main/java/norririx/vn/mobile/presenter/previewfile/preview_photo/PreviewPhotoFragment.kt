/*
 * Shows one image whose path comes from the fragment arguments under PATH_IMAGE_KEY by loading it
 * into avatarImage, and returns to the previous screen when iconImage is tapped.
 */
package norririx.vn.mobile.presenter.previewfile.preview_photo

import norririx.vn.mobile.R
import app.ui.base.BaseNavigationFragment
import app.binding.IconBaseBinding
import utils.click
import utils.load

class PreviewPhotoFragment : BaseNavigationFragment<IconBaseBinding>(R.layout.preview_photo_fragment) {
    private var imagePath: String? = null

    override fun initViews() {
        super.initViews()
        imagePath = arguments?.getString("PATH_IMAGE_KEY")

        with(binding) {
            iconImage.click {
                navigateUp()
            }

            avatarImage.load(imagePath)
        }
    }
}
