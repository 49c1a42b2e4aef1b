package i0

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.garravel.ui.activity.MIUIActivity

/**
 * A settings page: onCreate adds its rows, in order, to items.
 */
abstract class b_2 {
    lateinit var activity: MIUIActivity

    val items = ArrayList<View>()

    abstract fun onCreate()

    fun getString(id: Int): String = activity.getString(id)

    /** A row with a title on the left and a spinner on the right. */
    fun TextWithSpinner(textV: k0.c0_2, spinnerV: k0.v_2) {
        items.add(LinearLayout(activity).apply {
            gravity = android.view.Gravity.CENTER_VERTICAL
            setPadding(0, util.CollectionCapacity.dp(activity, 16f), 0, util.CollectionCapacity.dp(activity, 16f))
            addView(textV.create(activity), LinearLayout.LayoutParams(0, -2, 1f))
            addView(spinnerV.create(activity))
        })
    }

    /** A line of text; size in sp. */
    fun Text(textId: Int, textSize: Float, colorId: Int) {
        items.add(TextView(activity).apply {
            setText(textId)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            setTextColor(activity.getColor(colorId))
        })
    }
}
