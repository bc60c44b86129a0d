package params

/** Input of a use case; a plain UseCaseParams() when the use case needs none. */
open class UseCaseParams
