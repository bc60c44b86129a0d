package norririx.vn.mobile.ads.model

import androidx.annotation.Keep
import json.JsonField

@Keep
data class BannerOnboarding(
    @JsonField("ad_id")
    val adId: String,
    @JsonField("is_enable")
    val isEnable: Boolean,
    @JsonField("slide_position")
    val slidePosition: Int,
)
