/*
 * InterstitialAdItem moves between these two states as its ad is set.
 */
package app.admodel

/** Load state of an ad item. */
enum class AdStatus {
    AD_INIT,
    AD_LOADED,
}
