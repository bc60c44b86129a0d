/*
 * One Robolectric test with a bare Application, so none of the app's own startup runs. It reads a
 * string resource, then writes a LanguageInfo into a Bundle, passes the Bundle through a Parcel
 * and reads it back, and compares the result by equality.
 */
package norririx.vn.mobile

import android.app.Application
import android.os.Bundle
import media.model.LanguageInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** aapt-built resources reach Robolectric, and a @Parcelize model of the app survives a Bundle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildPipelineTest {
    @Test
    fun resourcesAndParcelizeWork() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("File Recovery", app.getString(R.string.app_name))
        val bundle = Bundle().apply { putParcelable("lang", LanguageInfo("vi", "Tiếng Việt", null, true)) }
        val parcel = android.os.Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        // Rewinds the parcel; otherwise reading would start at the end, where nothing is left.
        parcel.setDataPosition(0)
        // The class loader must be set before getParcelable so that unparcelling can find
        // LanguageInfo.
        val back = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = LanguageInfo::class.java.classLoader }
        @Suppress("DEPRECATION")
        assertEquals(LanguageInfo("vi", "Tiếng Việt", null, true), back.getParcelable<LanguageInfo>("lang"))
    }
}
