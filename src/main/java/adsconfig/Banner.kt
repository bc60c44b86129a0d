package adsconfig

/** A banner slot's remote config (keys banner, collapsible_banner_home, banner_splash) has the app-open ad's shape. */
typealias Banner = AppOpen
