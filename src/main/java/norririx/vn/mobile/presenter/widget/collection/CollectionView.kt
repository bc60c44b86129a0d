package norririx.vn.mobile.presenter.widget.collection

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.collection.scroll.LayoutType

/** The app's list view: a RecyclerView laid out by a LayoutType with a span count. */
class CollectionView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    fun setupLayout(layoutType: LayoutType, span: Int = 1) {
        layoutManager = when (layoutType) {
            LayoutType.LINEARLAYOUT_VERTICAL -> LinearLayoutManager(context, VERTICAL, false)
            LayoutType.LINEARLAYOUT_HORIZONTAL -> LinearLayoutManager(context, HORIZONTAL, false)
            LayoutType.GRIDLAYOUT_VERTICAL -> GridLayoutManager(context, span, VERTICAL, false)
            LayoutType.GRIDLAYOUT_HORIZONTAL -> GridLayoutManager(context, span, HORIZONTAL, false)
            LayoutType.STAGGERED_VERTICAL -> StaggeredGridLayoutManager(span, VERTICAL)
            LayoutType.STAGGERED_HORIZONTAL -> StaggeredGridLayoutManager(span, HORIZONTAL)
        }
    }

    fun setBaseAdapter(adapter: Adapter<*>) {
        this.adapter = adapter
    }
}
