package k0

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.evrenia.unlockmilink.R

/**
 * A row's title.
 */
class c0_2(val text: String) {
    fun create(context: Context) = TextView(context).apply {
        text = this@c0_2.text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(context.getColor(R.color.whiteText))
    }
}
