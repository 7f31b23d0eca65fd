/*
 * RecyclerView decoration that draws a page indicator as a row of rounded bars. One bar per
 * adapter item sits centred near the bottom of the list. It also reserves bottom space under each
 * item. Each frame, onDrawOver draws all inactive bars, then overdraws the active one. The active
 * bar is placed at the first visible item, shifted by how far that item has scrolled off the left.
 * That scroll fraction is eased with an accelerate-decelerate curve. Width, height and padding are
 * kept in dp and read back in pixels through their getters.
 */
package dorlelor.app.com.yesmadamservices.core

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R

class RectangleIndicator : RecyclerView.ItemDecoration() {

    /**
     * A value of 0 means unset. onDrawOver then fills in R.color.yellow or
     * R.color.transparent_white on first draw.
     */
    var colorActive = 0
    var colorInactive = 0
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint()
    /**
     * Uses the system display density, so a 6 dp width reads back as 12 px at density 2.
     */
    private val dp = Resources.getSystem().displayMetrics.density
    /**
     * The width of the indicator in dp
     */
    var width = 6f
        get() = dp * field
    /**
     * The height of the indicator in dp
     */
     var height = 3
        get() = (dp * field).toInt()

    /**
     * The padding between indicators in dp
     */
    var padding = 2f
        get() = dp * field


    /**
     * The amount the indicators are offset from the bottom of the RecyclerView in dp
     */
    var offsetUp = 12
    /**
     * offsetUp is how many dp above the bottom edge the bars are drawn. offsetDown is the bottom
     * offset in dp given to every item.
     */
    var offsetDown = 34



    /**
     * Bar x is offsetX + (width + padding) × (position + offset). Both branches compute this. With
     * width 12, padding 4, position 2 and offset 0.5, the bar starts 40 px right of offsetX.
     */
    private fun drawActiveIndicator(
        c: Canvas,
        offsetX: Float,
        offsetY: Float,
        position: Int,
        offset: Float
    ) {

        paint.color = colorActive
        val itemWidth = width + padding
        if (offset == 0f) {
            var indicatorX = offsetX + itemWidth * position.toFloat()
            c.drawRoundRect(
                indicatorX,
                offsetY,
                indicatorX + width,
                offsetY + height,
                88.0f,
                88.0f,
                paint
            )

        } else {
            var indicatorX = offsetX + itemWidth * position
            indicatorX += width * offset + padding * offset
            c.drawRoundRect(
                indicatorX,
                offsetY,
                indicatorX + width,
                offsetY + height,
                88.0f,
                88.0f,
                paint
            )
        }

    }


    /**
     * Draws itemCount bars left to right, one step of width + padding apart. The first bar starts
     * exactly at offsetX.
     */
    private fun drawInactiveIndicators(c: Canvas, offsetX: Float, offsetY: Float, itemCount: Int) {
        paint.color = colorInactive
        // width of item indicator including padding
        val itemWidth = width + padding
        var start = offsetX + 0
        for (i in 0 until itemCount) {

            c.drawRoundRect((start), offsetY, start + width, offsetY + height, 88.0f, 88.0f, paint)
            start += itemWidth
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (offsetDown != 0) {
            // Applied to every child view, not only the last, so each item leaves this space for
            // the bars.
            outRect.bottom = (offsetDown * dp).toInt()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Without an adapter there is nothing to count, so nothing is drawn.
        parent.adapter ?: return

        if (colorActive == 0)
            colorActive = ContextCompat.getColor(parent.context, R.color.yellow)
        if (colorInactive == 0) {
            colorInactive = ContextCompat.getColor(
                parent.context,
                R.color.transparent_white
            )
        }

        val itemCount = parent.adapter!!.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength = width * itemCount
        // The last bar has no trailing gap, hence itemCount - 1 gaps. For 3 items of 12 px with 4
        // px gaps, total is 44 px. In a 1080 px list that starts the row at 518 px.
        val paddingBetweenItems = Math.max(0, itemCount - 1) * padding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2F

        // center vertically in the allotted space
        val indicatorPosY =
            parent.height - height / 1.5F

        // With offsetUp 12 at density 2, the bar's top edge sits 24 px above the bottom of the
        // list.
        val indicatorPosYUp =
            if (offsetUp != 0) parent.height - offsetUp * dp else indicatorPosY

        drawInactiveIndicators(c, indicatorStartX, indicatorPosYUp, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition =
            layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        val left = activeChild.left
        // This local width is the child's pixel width. It shadows the indicator width property for
        // the rest of onDrawOver.
        val width = activeChild.width
        activeChild.right


        // A child scrolled 270 px left out of 1080 gives progress 0.25. The accelerate-decelerate
        // curve maps that to about 0.146 of one step, so the bar moves slowly at the start and end
        // of a swipe.
        val progress =
            (-left).toFloat() / width.toFloat()
        val interpolation = interpolator.getInterpolation(progress)
        drawActiveIndicator(c, indicatorStartX, indicatorPosYUp, activePosition, interpolation)
    }
}
