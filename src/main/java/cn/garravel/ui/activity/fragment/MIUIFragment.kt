package cn.garravel.ui.activity.fragment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import app.support.CompatHelpers

/**
 * Lays a page's rows out top to bottom in a scrolling column.
 */
class MIUIFragment(val page: i0.b_2) {
    fun createView(context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val padding = util.CollectionCapacity.dp(context, 24f)
        layout.setPadding(padding, 0, padding, padding)
        page.items.forEach { CompatHelpers.addViewToLayout(this, layout, it) }
        return ScrollView(context).apply { addView(layout) }
    }
}
