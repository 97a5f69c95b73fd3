package com.selverex.dd_planner.helpers.ui.dialogs

/**
 * What a dialog does when it closes; a Java caller can pass a plain lambda.
 */
fun interface DialogActionListener {
    fun invoke()
}
