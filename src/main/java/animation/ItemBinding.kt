/*
 * Every field starts null and stays null until the building view assigns it, so readers must check
 * for null.
 */
package animation

import android.view.View

/** Views of a custom view's inflated layout, found by id when the view is built. */
class ItemBinding {
    var root: View? = null
    var first: View? = null
    var second: View? = null
    var third: View? = null
    var fourth: View? = null
    var fifth: View? = null
    var sixth: View? = null
}
