/*
 * Shows a dialog with a five-column grid of color tiles and, when enabled, a hex input field, and
 * hands the chosen color string to a listener when the save button is pressed. Tile clicks and
 * valid typed input both reach setColor, which stores the color and tints the save button, while
 * the adapter moves the check mark to the matching tile. The text watcher checks typed input and
 * turns the save button on or off. showPickedColor detaches that watcher while it writes a tile's
 * color into the field, so the write is not checked again. Property initializers run in
 * declaration order, so the init block and showPickedColor must come before colorAdapter.
 */
package com.selverex.dd_planner.ui.admin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selverex.dd_planner.R

/**
 * There are ten entries, so the five-column grid shows them as two rows of five.
 */
val defaultColors = listOf(
    "#003250",
    "#68882f",
    "#00a05b",
    "#00b5ac",
    "#0c67e9",
    "#6f46a8",
    "#eb3a75",
    "#ff4100",
    "#ff7700",
    "#d19959"
)

class ColorChooserDialog(
    val activity: Activity,
    private val initialColor: String?,
    val listener: OnColorSelectedListener,
    private var overrideColors: List<String>?,
    private val withCustom: Boolean
) : Dialog(activity) {

    // This runs before the colorAdapter initializer below, so the adapter receives the default
    // list when no override is given.
    init {
        if (overrideColors == null) {
            overrideColors = defaultColors
        }
    }

    // This value is kept and shown in the input when initialColor is null.
    private var selectedColor = "#E51C24"

    fun getColor() = selectedColor

    // This looks up the save button, so it needs the layout set in onCreate. Color.parseColor
    // throws on strings it cannot read, which is why typed input is checked first.
    fun setColor(str: String) {
        selectedColor = str
        findViewById<TextView>(R.id.save_color).apply {
            backgroundTintList = ColorStateList.valueOf(Color.parseColor(selectedColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.color_dialog)

        // The field is only hidden, so the code below still sets its text and attaches the
        // watcher.
        if (!withCustom) {
            findViewById<EditText>(R.id.color_input).visibility = View.GONE
        }

        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        window?.attributes = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            val metrics = getDeviceMetrics(this@ColorChooserDialog.context)
            // The dialog takes 80 percent of the screen width, for example 864 pixels on a
            // 1080-pixel-wide display.
            this.width = if (metrics != null) (metrics.widthPixels * 0.8).toInt() else WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        findViewById<RecyclerView>(R.id.color_list).apply {
            layoutManager = GridLayoutManager(activity, 5)
            adapter = colorAdapter
        }
        // A null or unlisted color gives index -1, which leaves no tile checked.
        colorAdapter.setColor(initialColor)
        if (initialColor != null) {
            setColor(initialColor)
        }
        // The text is set before the watcher is attached, so this initial text is not checked or
        // fed back into the adapter.
        findViewById<EditText>(R.id.color_input).setText(selectedColor)
        findViewById<EditText>(R.id.color_input).addTextChangedListener(textWatcher)

        findViewById<TextView>(R.id.save_color).setOnClickListener { _ ->
            this.listener.onColorSelected(selectedColor)
            this@ColorChooserDialog.dismiss()
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Clearing the field puts back "#", which runs this watcher again. That single character
        // fails the length check, so saving is disabled until a full code is typed.
        override fun afterTextChanged(s: Editable?) {
            val stringValue = s.toString()
            if (stringValue.isEmpty()) {
                findViewById<EditText>(R.id.color_input).setText("#")
                findViewById<EditText>(R.id.color_input).setSelectionToEnd()
                return
            }
            // A valid value is exactly seven characters, a single '#' followed by six hex digits,
            // as in "#00a05b".
            if (stringValue.length == 7 && stringValue.first().toString() == "#") {
                var counter = 0
                repeat(stringValue.length) {
                    val character = stringValue[it]
                    if(character.toString() == "#"){
                        counter += 1
                    }
                }
                // Only hex digits may follow the '#', otherwise parsing the color fails
                if (counter == 1 && stringValue.substring(1).all { Character.digit(it, 16) != -1 }){
                    findViewById<TextView>(R.id.save_color).isEnabled = true
                    findViewById<TextView>(R.id.save_color).alpha = 1f
                    // Tiles are matched with case-sensitive equality, so "#00A05B" is accepted and
                    // saved but checks no tile.
                    colorAdapter.setColor(stringValue)
                    setColor(stringValue)
                    return
                }
            }
            // On invalid input, selectedColor keeps its last valid value; only saving is blocked
            // and the check mark is cleared.
            findViewById<TextView>(R.id.save_color).isEnabled = false
            findViewById<TextView>(R.id.save_color).alpha = 0.5f
            colorAdapter.setColor(null)

        }
    }

    // Removing the watcher around setText stops this programmatic write from running validation
    // and calling colorAdapter.setColor again.
    private val showPickedColor: (String) -> Unit = {
        findViewById<EditText>(R.id.color_input).removeTextChangedListener(textWatcher)
        findViewById<EditText>(R.id.color_input).setText(it)
        findViewById<EditText>(R.id.color_input).setSelectionToEnd()
        findViewById<EditText>(R.id.color_input).addTextChangedListener(textWatcher)
        // A tile is always a valid color, so saving is allowed again after invalid input.
        findViewById<TextView>(R.id.save_color).isEnabled = true
        findViewById<TextView>(R.id.save_color).alpha = 1f
        setColor(it)
    }

    private val colorAdapter = ColorAdapter(showPickedColor, overrideColors ?: defaultColors)


    private fun EditText.setSelectionToEnd() {
        this.setSelection(this.text.toString().length, this.text.toString().length)
    }

    interface OnColorSelectedListener {
        fun onColorSelected(color: String)
    }

    // selectedPosition is either -1 (no tile checked) or an index into colors.
    class ColorAdapter(
        private val onColorPicked: (String) -> Unit,
        private val colors: List<String>
    ) :
        RecyclerView.Adapter<ColorSelectorViewHolder>() {

        /**
         * Tile 0 shows as checked until setColor is called, which onCreate does right after
         * attaching the adapter.
         */
        private var selectedPosition = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ColorSelectorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.color_dialog_item, parent, false)

            // Switching first makes selectedPosition the clicked position, so that color is the one
            // passed on.
            return ColorSelectorViewHolder(view) { position ->
                switchColor(position)
                onColorPicked.invoke(colors[selectedPosition])
            }
        }

        /**
         * Only the old and new rows are rebound; for example, moving from 2 to 5 refreshes those
         * two tiles and no others.
         */
        private fun switchColor(position: Int) {
            val prevPosition = selectedPosition
            selectedPosition = position
            notifyItem(prevPosition)
            notifyItem(selectedPosition)
        }

        private fun notifyItem(position: Int) {
            // -1 means no tile was selected, so there is nothing to refresh.
            if (position > -1) {
                notifyItemChanged(position)
            }
        }

        override fun getItemCount() = colors.size

        override fun onBindViewHolder(
            holder: ColorSelectorViewHolder,
            position: Int
        ) {
            holder.bind(colors[position], selectedPosition == position)
        }

        fun setColor(color: String?) {
            switchColor(colors.indexOfFirst { it == color })
        }
    }

    // A click reports the holder's current adapter position, not a position captured at bind time.
    class ColorSelectorViewHolder(
        val view: View,
        onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<View>(R.id.background_color).setOnClickListener { _ ->
                onClick(adapterPosition)
            }
        }

        fun bind(colorHex: String, selected: Boolean) {
            view.findViewById<View>(R.id.background_color).apply {
                backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorHex))
            }
            // The check mark is shown only on the selected tile; every other tile hides it.
            view.findViewById<ImageView>(R.id.check).visibility =
                if (selected) View.VISIBLE else View.GONE
        }
    }

    // This fills a fresh DisplayMetrics from the window service's default display.
    private fun getDeviceMetrics(context: Context): DisplayMetrics? {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            .getMetrics(metrics)
        return metrics
    }
}
