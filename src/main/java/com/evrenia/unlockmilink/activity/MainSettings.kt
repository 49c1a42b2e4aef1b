/*
 * Hosts the module's settings screen. The activity registers MainPage when constructed. On
 * creation, if the module status is inactive and the hook-status lookup does not give true, it
 * shows NotActiveDialog. MainPage maps device-type codes 0, 1 and 2 to localized labels, reads the
 * stored code for PreferenceKeys.DEVICE_TYPE, and shows a spinner preselected on that label,
 * followed by a tips text.
 */
package com.evrenia.unlockmilink.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.Keep
import cn.garravel.ui.activity.MIUIActivity
import cn.garravel.ui.activity.annotation.BMMainPage
import com.evrenia.unlockmilink.R
import config.PreferenceKeys
import java.util.LinkedHashMap
import text.StringUtils
import k0.c0_2
import k0.v_2

class MainSettings : MIUIActivity() {
    /**
     * Registering in the initializer puts MainPage in place before onCreate runs.
     */
    init {
        registerPage(MainPage::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        r1.ModuleStatus.a
        if (!r1.ModuleStatus.isActive()) {
            val activeCheck = k2.HookStatusMethod.find("__--")
            if (activeCheck != null) {
                // Only a Boolean true ends onCreate early with no dialog; null, false or a missing
                // method fall through to NotActiveDialog.
                val isHooked = activeCheck.b() as Boolean?
                if (isHooked == true) return
            }

            if (!r1.ModuleStatus.isActive()) {
                q1.a_2.a
            }

            l0.NotActiveDialog(this).show()
        }
    }

    @SuppressLint("NonConstantResourceId")
    @BMMainPage(titleId = R.string.app_name, showBack = false)
    @Keep
    class MainPage : i0.b_2() {
        private fun string(id: Int): String = getString(id)

        override fun onCreate() {
            val deviceType = mapOf(
                0 to string(R.string.default_type),
                1 to string(R.string.android_phone),
                2 to string(R.string.android_pad)
            )

            val title = c0_2(string(R.string.device_type))
            val prefs = c2.b_2()
            prefs.a = activity
            prefs.b = ""
            if (!StringUtils.isBlank("")) {
                prefs.b = ""
            }
            val typeData = PreferenceKeys.DEVICE_TYPE
            val currentType = c2.b_2.a(prefs, typeData.a, typeData.b) as Int
            // The stored code must be 0, 1 or 2; any other value makes the lookup null and the !!
            // throws.
            val currentName = deviceType[currentType]!!

            // The spinner gets a LinkedHashMap copy of the map, which keeps the 0, 1, 2 order,
            // together with this page.
            TextWithSpinner(
                title,
                v_2(currentName, MainPageItemsBuilder(LinkedHashMap(deviceType), this))
            )

            Text(
                textId = R.string.before_using_tips,
                textSize = 15f,
                colorId = R.color.tips_color
            )
        }
    }
}
