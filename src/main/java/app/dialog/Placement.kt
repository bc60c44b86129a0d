/*
 * Defines the enums that DialogConfig uses for its look.
 */
package app.dialog

/** Where a dialog appears; the ordinal picks its entrance: CENTER bounces in, TOP slides down. */
enum class Placement { CENTER, BOTTOM, TOP }

/**
 * Only NORMAL exists, and it is DialogConfig's default.
 */
enum class DialogStyle { NORMAL }
