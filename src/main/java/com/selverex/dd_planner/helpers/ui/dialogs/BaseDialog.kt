/*
 * Sizes and places the windows of dialogs that extend this class. setWindowState first copies the
 * window attributes with full width, content height and a transparent background. It then
 * overrides that size with 90% of the display's pixel width and height, taken from getWidth and
 * getHeight, and centers the window. Subclasses call it in onCreate after setContentView.
 */
package com.selverex.dd_planner.helpers.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager

abstract class BaseDialog(context: Context): Dialog(context) {

    fun getWidth(context: Context): Int{
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getMetrics(displayMetrics)


        return displayMetrics.widthPixels
    }


    fun getHeight(context: Context): Int{
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .getMetrics(displayMetrics)

        return displayMetrics.heightPixels
    }

     fun setWindowState(){
        val wmlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wmlp.copyFrom(window?.attributes)
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = wmlp

        // The division comes first, so the result rounds down to a multiple of 90: a width of 1080
        // gives 1080 / 100 = 10, then 10 * 90 = 900. This setLayout call replaces the MATCH_PARENT
        // and WRAP_CONTENT sizes set above.
        window?.setLayout(getWidth(context) / 100 * 90, getHeight(context) / 100 * 90)
        window?.setGravity(Gravity.CENTER)
         window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
