package norririx.vn.mobile.presenter.capacity

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import norririx.vn.mobile.R
import norririx.vn.mobile.base.BaseViewModel
import norririx.vn.mobile.presenter.home.HomeViewModel
import app.ui.base.BaseNavigationFragment
import app.binding.StorageCapacityBinding
import app.listener.ClickHandler
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Shows used storage split into photo, video and other shares and free space on a four-segment
 * bar, with a row per part.
 */
@AndroidEntryPoint
class CapacityFragment :
    BaseNavigationFragment<StorageCapacityBinding>(R.layout.capacity_fragment) {
    private val viewModel: HomeViewModel by viewModels()

    override fun initViews() {
        super.initViews()

        val storageData = viewModel.getStorageData()
        val usedSpace = storageData.usedSpace
        val vol = storageData.totalSpace
        val capa = getString(R.string.capacity_name, vol, usedSpace)

        binding!!.labelText.text = capa

        val internalInfo = viewModel.getImageStats(mainActivity)
        val internalUsedSpace = internalInfo.usedSpace
        // All shares divide by the same vol, so the fourth segment (free space) is whatever is left
        // of 1. For example, internal 16 of 64 gives 0.25.
        val internalCapacity = (internalUsedSpace / vol).toFloat()

        // The format follows the device locale, so 12.5 shows as "12,50 GB" where a comma is the
        // decimal mark.
        binding!!.firstCapacity.setTotalSize(
            "%.2f GB".format(Locale.getDefault(), internalUsedSpace)
        )
        binding!!.firstCapacity.setTotalFiles(mainActivity.getString(R.string.numbers_files, internalInfo.fileCount))

        val sdInfo = viewModel.getVideoStats(mainActivity)
        val sdUsedSpace = sdInfo.usedSpace
        val sdCapacity = (sdUsedSpace / vol).toFloat()

        binding!!.secondCapacity.setTotalSize(
            "%.2f GB".format(Locale.getDefault(), sdUsedSpace)
        )
        binding!!.secondCapacity.setTotalFiles(mainActivity.getString(R.string.numbers_files, sdInfo.fileCount))

        // Whatever part of usedSpace is not counted as photos or videos. For example, 64 - 16 - 8 = 40.
        val androidUsedSpace = usedSpace - internalUsedSpace - sdUsedSpace
        val androidCapacity = (androidUsedSpace / vol).toFloat()


        binding!!.thirdCapacity.setTotalSize(
            "%.2f GB".format(Locale.getDefault(), androidUsedSpace)
        )

        // This row shows BaseViewModel.homeFileOtherCount rather than a counted number of files.
        binding!!.thirdCapacity.setTotalFiles(mainActivity.getString(R.string.numbers_files, BaseViewModel.homeFileOtherCount))

        binding!!.thirdCapacity.binding.sixth!!.isVisible = false

        // Colours pair by index with the four values given to setUsageData, so both lists must
        // keep the same order.
        binding!!.usageView.barPaints = listOf(
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F54EB.toInt() },
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFF5222D.toInt() },
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF00B42A.toInt() },
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE5E6EB.toInt() }
        )
        binding!!.usageView.setUsageData(
            listOf(
                internalCapacity,
                sdCapacity,
                androidCapacity,
                1f - internalCapacity - sdCapacity - androidCapacity
            )
        )

        binding!!.iconView.setOnClickListener(ClickHandler(this, 4))
    }
}
