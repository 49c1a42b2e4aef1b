package cn.garravel.ui.activity

import android.os.Bundle
import app.activity.base.AppActivity
import cn.garravel.ui.activity.annotation.BMMainPage
import cn.garravel.ui.activity.fragment.MIUIFragment

/**
 * A settings activity that shows its registered main page: the page marked @BMMainPage, with
 * that annotation's title and back button.
 */
open class MIUIActivity : AppActivity() {
    private val pages = ArrayList<Class<out i0.b_2>>()

    fun registerPage(page: Class<out i0.b_2>) {
        pages.add(page)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageClass = pages.first { it.isAnnotationPresent(BMMainPage::class.java) }
        val info = pageClass.getAnnotation(BMMainPage::class.java)!!
        title = if (info.titleId != 0) getString(info.titleId) else info.title
        actionBar?.setDisplayHomeAsUpEnabled(info.showBack)
        val page = pageClass.getDeclaredConstructor().newInstance()
        page.activity = this
        page.onCreate()
        setContentView(MIUIFragment(page).createView(this))
    }
}
