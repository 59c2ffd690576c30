/*
 * Draws a vertical timeline beside a RecyclerView, with a line at x = drawLineAfter for each
 * visible row of the attached adapter. On booking rows the line is broken around a circle bitmap
 * centred on the row. Green paint and bitmap mark expanded items and gray marks the rest. The host
 * must set rvList, adapter and drawLineAfter, and onDraw does nothing while rvList is null. Each
 * constructor calls initPaints, while onMeasure sizes the view from drawLineAfter plus padding and
 * from the parent's height.
 */
package com.mibeza.transportlibrary.ui.tripdetail

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.AppColors
import app.res.DrawableIds
import app.booking.model.Rider
import app.booking.model.TripBooking

/**
 * Custom view for rendering a continuous status strip along the trip list
 */
class TripDetailsStripView : View {
    var circleGrayPaint: Paint? = null
    var circleGreenPaint: Paint? = null
    var circularGrayBitmap: Bitmap? = null
    var circularGreenBitmap: Bitmap? = null
    /**
     * Stroke width in pixels shared by both paints.
     */
    val lineWidth = 2f
    /**
     * X coordinate of the timeline; onMeasure also uses it as the desired content width.
     */
    var drawLineAfter: Float = 0f
    /**
     * Supplies the visible positions and row views that onDraw follows.
     */
    var rvList: RecyclerView? = null
    /**
     * Read with !! in onDraw, so it must be set whenever rvList is set.
     */
    var adapter: TripDetailsAdapter? = null


    /**
     * Creates a strip view
     */
    constructor(context: Context) : super(context) {
        initPaints()
    }

    /**
     * Creates a strip view
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    /**
     * Vector drawables are rasterised at their intrinsic size, bitmap drawables return their own
     * bitmap, and any other type yields null.
     */
    private fun toBitmap(drawable: Drawable): Bitmap? {
        val bitmapDrawable = drawable as? BitmapDrawable

        if (Build.VERSION.SDK_INT >= 21 && drawable is VectorDrawable) {
            return getBitmap(drawable)
        }
        return bitmapDrawable?.bitmap
    }

    /**
     * Setting bounds to the full canvas makes the vector fill the new ARGB_8888 bitmap at its
     * intrinsic width and height.
     */
    private fun getBitmap(vectorDrawable: VectorDrawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Sets up colors and strip paint
     */
    fun initPaints() {
        circleGrayPaint = Paint()
        circleGrayPaint?.strokeWidth = lineWidth
        circleGrayPaint?.color = context.resources.getColor(AppColors.circle_gray_line)

        circleGreenPaint = Paint()
        circleGreenPaint?.strokeWidth = lineWidth
        circleGreenPaint?.color = context.resources.getColor(AppColors.circle_green_line)
        val gray = ContextCompat.getDrawable(context, DrawableIds.ic_circle_gray)
        // The cast throws if the drawable lookup returns null.
        circularGrayBitmap = toBitmap(gray as Drawable)

        val green = ContextCompat.getDrawable(context, DrawableIds.ic_circle)
        circularGreenBitmap = toBitmap(green as Drawable)

    }

    /**
     * Handles drawing the status strip (left bar)
     */
    override fun onDraw(canvas: Canvas?) {
        rvList?.let {
            var firstVisibleItem = 0
            var lastVisibleItem = 0
            // lastVisibleItem is stored one past the last visible position, because the loop below
            // uses an exclusive end.
            if (it.getLayoutManager() is LinearLayoutManager) {
                firstVisibleItem =
                    (rvList!!.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                lastVisibleItem =
                    (rvList!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
            }
            if (rvList?.layoutManager is GridLayoutManager) {
                firstVisibleItem =
                    (rvList!!.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                lastVisibleItem =
                    (rvList!!.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() + 1
            }
            // NO_POSITION (-1) means no row is visible, so nothing is drawn; if neither branch
            // matched, both values stay 0 and the loop is empty.
            if(firstVisibleItem<0)
                return
            // Starts gray; an item that is neither TripBooking nor Rider keeps the previous row's
            // paint and bitmap.
            var paint = circleGrayPaint
            var bitmap:Bitmap? = circularGrayBitmap
            // Rows after the first selected pickup get no strip
            var drawUntilIndex = lastVisibleItem
            var selected = false
            for (visibleItemIndex in firstVisibleItem..lastVisibleItem - 1) {
                val currentItem = adapter!!.items?.get(visibleItemIndex)

                if (currentItem is TripBooking) {
                    paint =
                        if (currentItem.isExpanded)
                            circleGreenPaint
                        else circleGrayPaint
                    bitmap = if (!currentItem.isExpanded)
                        circularGrayBitmap
                    else circularGreenBitmap
                }
                else if (currentItem is Rider) {
                    paint =
                        if (currentItem.isExpanded)
                            circleGreenPaint
                        else circleGrayPaint

                    bitmap = if (!currentItem.isExpanded)
                        circularGrayBitmap
                    else circularGreenBitmap

                }
                // drawUntilIndex follows the loop index until a selected TripBooking is seen and
                // then stays fixed; e.g. with rows 0..4 visible and a selected booking at 2, rows
                // 0 to 2 are drawn and rows 3 and 4 fail the check below.
                if (!selected) {
                    selected = if(currentItem is TripBooking)
                        currentItem.isSelected
                    else false
                    drawUntilIndex = visibleItemIndex
                }
                // Rows that are not laid out return null and are skipped.
                val currentRow = rvList?.layoutManager?.findViewByPosition(visibleItemIndex)
                val isFirstItem = visibleItemIndex == 0

                if ((drawUntilIndex >= visibleItemIndex) && currentRow != null) {
                    // The first adapter row starts at its centre, so the line does not run above
                    // the first item.
                    val startLineYPosition =
                        if (isFirstItem) currentRow.y + currentRow.height / 2 else currentRow.y
                    // The selected row stops at its centre, ending the timeline on that pickup.
                    val stopLineYPosition =
                        if (!selected) currentRow.bottom.toFloat() else currentRow.y + currentRow.height / 2
                    // A plain line is drawn for non-booking rows or when no gray bitmap was
                    // loaded.
                    if (!(currentItem is TripBooking) || circularGrayBitmap == null) {
                        canvas?.drawLine(
                            drawLineAfter.toFloat(),
                            startLineYPosition,
                            drawLineAfter.toFloat(),
                            stopLineYPosition,
                            paint!!
                        )
                    } else {
                        // The gap spans the bitmap height around the row centre, e.g. row y 100,
                        // height 80, bitmap 20 high gives a gap from 130 to 150; height / 2 is
                        // integer division.
                        val middleYPosition = (currentRow.y + currentRow.height / 2) - circularGrayBitmap!!.height/2
                        val middleYPosition2 = middleYPosition + circularGrayBitmap!!.height
                        canvas?.drawLine(
                            drawLineAfter.toFloat(),
                            startLineYPosition,
                            drawLineAfter.toFloat(),
                            middleYPosition,
                            paint!!
                        )
                        canvas?.drawLine(
                            drawLineAfter.toFloat(),
                            middleYPosition2,
                            drawLineAfter.toFloat(),
                            stopLineYPosition,
                            paint
                        )
                        // Either bitmap is positioned with the gray bitmap's size, centred
                        // horizontally on the line.
                        canvas?.drawBitmap(bitmap!!,drawLineAfter.toFloat()-circularGrayBitmap!!.width/2,(currentRow.y + currentRow.height / 2)-circularGrayBitmap!!.height/2,circleGreenPaint)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = drawLineAfter.toFloat()
        val desiredWidth = width

        //Width of this view wanted by the parent
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        // EXACTLY keeps the parent's size, AT_MOST caps the desired width at the limit, and
        // UNSPECIFIED uses the desired width.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            if (widthMode == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min(desiredWidth.toInt(), widthSize)
            } else {
                widthSize = desiredWidth.toInt()
            }
        }

        //Measure Width
        width = (suggestedMinimumWidth + paddingLeft + paddingRight).toFloat()
        // If the allowed width is less than the desired width, the view falls back to the
        // minimum width plus padding.
        if (widthSize >= desiredWidth) {
            // E.g. drawLineAfter 40, padding 8 each side, AT_MOST 100: widthSize 40 is not below
            // 40, so the width is 56.
            width = desiredWidth + paddingLeft + paddingRight
        }

        //Measure Height
        var height = suggestedMinimumHeight + paddingTop + paddingBottom

        // Takes the parent's height from its last layout pass plus this view's vertical padding,
        // so the strip follows the parent's full height.
        val outerContainer = parent
        if (outerContainer is ViewGroup) {
            height = outerContainer.height + paddingTop + paddingBottom
        }

        setMeasuredDimension(width.toInt(), height)
    }
}
