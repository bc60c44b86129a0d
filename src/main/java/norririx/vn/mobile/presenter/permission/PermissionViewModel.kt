package norririx.vn.mobile.presenter.permission

import androidx.lifecycle.ViewModel

/** The permission screen's view model; the screen keeps no state of its own. */
class PermissionViewModel : ViewModel()
