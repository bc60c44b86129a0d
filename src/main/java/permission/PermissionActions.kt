package permission

/** What the permission dialog's OK button does: POSITIVE asks for storage access. */
enum class PermissionActions { POSITIVE }
