/*
 * Launches the main activity with a scan-type extra and asks its ViewModelProvider for every class
 * named in the list. Each answer must be an instance of exactly that class. A last check reads the
 * extra back through the folder-file view model's saved state.
 */
package app.di

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import host.AppDriver
import host.MediaStoreHost
import norririx.vn.mobile.presenter.folderfile.FolderFileViewModel
import norririx.vn.mobile.presenter.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelFactoryTest {
    @Test
    fun mainActivityFactoryBuildsEveryAppViewModelWithItsSavedState() {
        MediaStoreHost.register()
        val intent = Intent(AppDriver.app, MainActivity::class.java).putExtra("scan_type", "scan_video")
        val activity = AppDriver.launch(MainActivity::class.java, intent)
        // A provider tied to the activity uses the activity's default factory, whose saved-state
        // handles are seeded from the launch intent's extras.
        val provider = ViewModelProvider(activity)
        val keys = listOf(
            "norririx.vn.mobile.base.BaseViewModel", "norririx.vn.mobile.presenter.folderfile.FolderFileViewModel",
            "norririx.vn.mobile.presenter.home.HomeViewModel", "norririx.vn.mobile.presenter.language.LanguageViewModel",
            "norririx.vn.mobile.presenter.listmedia.ListMediaViewModel",
            "norririx.vn.mobile.presenter.loadingscanfile.LoadingScanFileViewModel",
            "norririx.vn.mobile.presenter.main.MainViewModel", "norririx.vn.mobile.presenter.permission.PermissionViewModel",
            "norririx.vn.mobile.presenter.previewfile.PreviewFileViewModel",
            "norririx.vn.mobile.presenter.recovered.RecoveredViewModel",
            "norririx.vn.mobile.presenter.scanfilecomplete.ScanningFileCompleteViewModel",
            "norririx.vn.mobile.presenter.splash.SplashViewModel"
        )
        // Class.forName loads by name, so a renamed or moved view model fails here with
        // ClassNotFoundException.
        for (key in keys) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(key) as Class<ViewModel>
            // Comparing javaClass with cls rules out a factory that returns a subclass or some
            // other shared instance.
            assertEquals(cls, provider[cls].javaClass)
        }
        // the intent's extras reach the view model's SavedStateHandle
        assertEquals("scan_video", provider[FolderFileViewModel::class.java].scanType)
    }
}
