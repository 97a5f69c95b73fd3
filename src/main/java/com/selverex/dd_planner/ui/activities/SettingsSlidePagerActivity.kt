/*
 * Hosts a ViewPager2 whose only page is a language settings fragment, and makes Back step to the
 * previous page before it leaves the activity.
 */
package com.selverex.dd_planner.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selverex.dd_planner.R
import com.selverex.dd_planner.ui.fragments.FragmentSettingLangauge

class SettingsSlidePagerActivity : FragmentActivity() {

    private lateinit var viewPager: ViewPager2


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_settings)

        viewPager = findViewById(R.id.intro_pager)
        val pagerAdapter = ScreenSlidePagerAdapter(this)
        viewPager.adapter = pagerAdapter
    }

    /**
     * On page 0, Back finishes as usual; on any later page it moves one page left instead, for
     * example from 1 to 0.
     */
    override fun onBackPressed() {
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = NUM_PAGES
        /**
         * Every position gets a new FragmentSettingLangauge, whatever its index.
         */
        override fun createFragment(position: Int): Fragment = FragmentSettingLangauge()
    }
}

/**
 * The adapter reports this count, so the pager has exactly one page.
 */
private const val NUM_PAGES = 1
