/*
 * Gson-mapped onboarding banner settings; SerializedName binds snake_case JSON keys, and Keep
 * preserves the class for reflection.
 */
package norririx.vn.mobile.ads.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerOnboarding(
    @SerializedName("ad_id")
    val adId: String,
    @SerializedName("is_enable")
    val isEnable: Boolean,
    @SerializedName("slide_position")
    val slidePosition: Int,
)
