package norririx.vn.mobile.ads.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonField

@Keep
data class BannerOnboarding(
    @JsonField("ad_id")
    val adId: String,
    @JsonField("is_enable")
    val isEnable: Boolean,
    @JsonField("slide_position")
    val slidePosition: Int,
)
