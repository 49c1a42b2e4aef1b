package k0

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import app.ui.OptionSpinner
import com.evrenia.unlockmilink.R

/**
 * A spinner that shows the current choice's name; tapping it lists the choices that builder adds,
 * and picking one runs its callback and shows its name.
 */
class v_2(val currentValue: String, val builder: u_2.() -> Any?) {
    fun create(context: Context): TextView {
        val choices = u_2().apply { builder() }.a
        val view = TextView(context)
        view.text = currentValue
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        view.setTextColor(context.getColor(R.color.spinnerText))
        val spinner = OptionSpinner(view, choices.map { it.name }) { position ->
            choices[position].callback()
            view.text = choices[position].name
        }
        view.setOnClickListener { spinner.show() }
        return view
    }
}
