/*
 * Reserves a gap above each list item and paints a header or a divider into it. getItemOffsets
 * sizes each gap by asking the adapter interface whether the item has header text. onDraw inflates
 * one header view and, if enabled, one divider view, measures both against the list, and stamps
 * the same two views into every child's gap by translating the canvas.
 */
package raldavik

import android.graphics.Canvas
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvonix.swipesimple.R
import kotlin.math.roundToInt

/**
 * A [RecyclerView.ItemDecoration] that draws a section header above each item that has header text
 * and, when enabled, a divider above the other items.
 */
class StickyHeaderDecoration(private val headerProvider: StickyHeaderAdapter) : RecyclerView.ItemDecoration() {

    /**
     * Items with no adapter position never get a header; otherwise a non-null text from the
     * adapter decides.
     */
    private fun shouldShowHeader(parent: RecyclerView, view: View): Boolean {
        return when (val position = parent.getChildAdapterPosition(view)) {
            RecyclerView.NO_POSITION -> false
            else -> headerProvider.getHeaderText(position) != null
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        when (parent.getChildAdapterPosition(view)) {
            // Unpositioned views keep the superclass offset, which is zero on every side.
            RecyclerView.NO_POSITION -> return
            else -> {
                // Divider height is reserved even when isHeaderEnabled is false, so such items
                // still get a gap that nothing is drawn into.
                val res = if (shouldShowHeader(parent, view)) {
                    R.dimen.recycler_view_item_decoration_header_height
                } else {
                    R.dimen.recycler_view_item_decoration_divider_height
                }
                outRect.top = parent.context.resources.getDimensionPixelSize(res)
            }
        }
    }

    /**
     * Fresh header and divider views are inflated on every draw pass and never attached, so they
     * must be measured and laid out by hand before they can draw.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutInflater = LayoutInflater.from(parent.context)
        val header = layoutInflater.inflate(R.layout.recycler_view_item_decoration_header, parent, false)

        // Measures a detached view the way the list would measure a child: exact list width minus
        // horizontal padding, unbounded height, and the view's own layout params, then lays it out
        // at the origin.
        fun layout(view: View) {
            // Specs for parent (RecyclerView)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

            // Specs for children (header or divider)
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

            view.measure(childWidthSpec, childHeightSpec)
            // Because the view sits at 0,0, its place on screen comes only from the canvas
            // translation done before each draw.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        layout(header)

        val divider = if (headerProvider.isHeaderEnabled()) {
            val divider = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_item_decoration_divider, parent, false).apply {
                val view = findViewById<View>(R.id.recycler_view_item_decoration_divider)!!
                // The value is treated as dp and converted to pixels below, for example 16 dp at
                // density 2 gives 32 px; null means no inset.
                val leftMarginInPixels = headerProvider.getDividerMargin() ?: 0

                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMarginInPixels.toFloat(), view.context.resources.displayMetrics).roundToInt()

                val params = (view.layoutParams as LinearLayout.LayoutParams).apply { setMargins(px, 0, 0, 0) }

                view.layoutParams = params
            }

            // Measuring runs after the margin is set, so the inner divider line is laid out with
            // the inset applied.
            layout(divider)

            divider
        } else {
            null
        }

        // Only the children currently attached are visited, in child order.
        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)

            when (val position = parent.getChildAdapterPosition(view)) {
                RecyclerView.NO_POSITION -> {
                    // An unpositioned child gets a divider above it when dividers are on, and the
                    // break means later children get nothing drawn in this pass.
                    if (divider != null) {
                        canvas.save()
                        val top = view.top - divider.height
                        canvas.translate(0F, top.toFloat())
                        divider.draw(canvas)
                        canvas.restore()
                    }
                    break
                }
                else -> {
                    // Header text takes priority over the divider; each branch saves the canvas
                    // and shifts it so the drawn view ends at the child's top, for example a child
                    // top of 200 and a header height of 48 draws the header at y 152.
                    val headerText = headerProvider.getHeaderText(position)
                    if (headerText != null) {
                        canvas.save()

                        // The one header view is shared by all children, so its text is set again
                        // before each draw.
                        header.findViewById<TextView>(R.id.recycler_view_item_decoration_header_text)!!.text = headerText

                        (view.top - header.height).also { canvas.translate(0f, it.toFloat()) }
                        header.draw(canvas)
                    } else if (divider != null) {
                        canvas.save()
                        val top = view.top - divider.height
                        canvas.translate(0F, top.toFloat())
                        divider.draw(canvas)
                    } else {
                        // Skips the shared restore below, since nothing was saved for this child.
                        continue
                    }

                    // Balances the save made by whichever branch drew.
                    canvas.restore()
                }
            }
        }
    }

    /**
     * isHeaderEnabled turns dividers on, getHeaderText returns null for items without a header,
     * and getDividerMargin gives the divider's left inset in dp.
     */
    interface StickyHeaderAdapter {
        fun isHeaderEnabled(): Boolean
        fun getHeaderText(position: Int): String?
        fun getDividerMargin(): Int?
    }
}
