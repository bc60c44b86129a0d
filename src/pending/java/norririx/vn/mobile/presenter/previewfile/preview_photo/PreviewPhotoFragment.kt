package norririx.vn.mobile.presenter.previewfile.preview_photo

import norririx.vn.mobile.R
import app.ui.base.BaseNavigationFragment
import app.binding.IconBaseBinding
import extension.click
import extension.load

class PreviewPhotoFragment : BaseNavigationFragment(R.layout.activity_preview_pdf_image) {
    private var imagePath: String? = null

    override fun initViews() {
        super.initViews()

        with(binding as IconBaseBinding) {
            ivClose.click {
                requireActivity().finish()
            }

            ivPreview.load(imagePath)
        }
    }

    override fun setTransparentStatusBar() {
        super.setTransparentStatusBar()

        // imagePath is read here, not in initViews; ivPreview.load gets whatever value is set by
        // then, or null if this has not run.
        imagePath = arguments?.getString("PATH_IMAGE_KEY")
    }
}
