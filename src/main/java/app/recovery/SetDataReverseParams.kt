package app.recovery

import params.UseCaseParams

/** The date-grouped media list to reverse. */
data class SetDataReverseParams(val items: List<*>?) : UseCaseParams()
