/*
 * A sliding control: a FrameLayout inflates a layout that holds a center ImageView between a left
 * and a right label, and the user drags that image sideways. All input comes through touches on
 * the center image. Moves make it follow the finger on unlocked sides and fade it. A release
 * farther than slideThreshold from the middle tints the container, sets slideCompleted and fires
 * onSlideLeft or onSlideRight on slideButtonCallback. Every release springs the image back to the
 * middle. Lock and unlock calls switch each side on or off and recolor its label, buttonState
 * picks the icon and tint, and reset clears slideCompleted so the tint can run again.
 */
package com.mibeza.transportlibrary.ui.customviews.slidebutton

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.mibeza.transportlibrary.R
import com.mibeza.transportlibrary.ui.customviews.slidebutton.SlideButton.ButtonState.*
import kotlin.math.max
import kotlin.math.min

class SlideButton : FrameLayout, View.OnTouchListener {

    var tvLeftText: TextView? = null
    private var mainContainer: FrameLayout? = null
    private var rightTextView: TextView? = null
    private var centerButton: ImageView? = null
    private var centerX = 0
    /**
     * Pixel distance from centerX that a release must pass to count as a slide; 250 stays only
     * until applyAttributes or the first touch replaces it.
     */
    private var slideThreshold = 250
    /**
     * Set once a slide fires a callback; while true, animateBackground does nothing until reset
     * clears it.
     */
    private var slideCompleted = false
    /**
     * Only the right side starts unlocked, so a new button can slide right but not left.
     */
    private var leftLocked = true
    private var rightLocked = false
    /**
     * Tint colors per state, read by getCurrentStateColor; init overwrites all three each time
     * applyAttributes runs.
     */
    var unknownStateColor = 0
    var startedStateColor = 0
    var endingStateColor = 0
    var buttonState: ButtonState = UnknownState
    var slideButtonCallback: SlideButtonListener? = null

    /**
     * The one-argument constructor chains to the two-argument one, which chains to the
     * three-argument one, and each calls applyAttributes, so inflation can run up to three times.
     */
    constructor(context: Context) : this(context, null) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {

        applyAttributes(attrs)
    }

    private fun animateSlide(x: Int, button: View?) {
        // The spring target ignores x: it is centerX minus half the button width, so the button
        // always settles in the middle, overshooting a little with damping 0.5 and stiffness 200.
        val anim = SpringAnimation(button, DynamicAnimation.X)
        val spring = SpringForce()
        anim.setSpring(spring)
        val finalCenterX = centerX.toFloat()
        var centerX = finalCenterX - button!!.width / 2
        spring.setFinalPosition(centerX)
        spring.setStiffness(200f)
        spring.setDampingRatio(0.5f)
        anim.animateToFinalPosition(centerX)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val view = View.inflate(context, R.layout.slidebutton, null)
        // removeAllViews keeps a single inflated layout although the chained constructors call
        // this method repeatedly; findViews must come after addView so its lookups find the new
        // children.
        removeAllViews()
        addView(view)
        init()
        findViews()

        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SlideButtonAttr,
            0,
            0
        )
        val drawable: Drawable? = a.getDrawable(R.styleable.SlideButtonAttr_center_button_icon)
        drawable?.let { centerButton?.setImageDrawable(it) }

        val leftText: String? = a.getString(R.styleable.SlideButtonAttr_leftText)
        tvLeftText?.text = leftText

        val rightText: String? = a.getString(R.styleable.SlideButtonAttr_rightText)
        rightTextView?.text = rightText

        centerButton?.setOnTouchListener(this)
        a.recycle()


        // During construction the view is not laid out yet, so width and child positions are
        // normally 0 here; onTouch recomputes centerX and slideThreshold while centerX is still 0.
        centerX = width / 2
        val centerY = height / 2
        val rightView = rightTextView
        val leftView = tvLeftText
        if (rightView != null && leftView != null) {
            val leftpadding = rightView.left
            val rightpadding = leftView.right
            slideThreshold = min(centerX - leftpadding, rightpadding)
        }
    }

    private fun fadeIn(button: View) {
        val anim = ObjectAnimator.ofFloat(button, "alpha",button.getAlpha() ,1f)
        anim.duration = 1000
        anim.start()
    }

    private fun animateBackground(button: ImageView, endColor: Int) {
        // Runs once per completed slide: onTouch calls this before setting slideCompleted, and
        // reset clears the flag before calling it.
        if (slideCompleted) return
        val startColor = ContextCompat.getColor(context, R.color.white)
        // ArgbEvaluator blends each color channel on its own, so the in-between values stay
        // between the two colors.
        val colorAnim = ValueAnimator.ofInt(startColor, endColor)
        colorAnim.duration = 1000
        colorAnim.setEvaluator(ArgbEvaluator())
        colorAnim.interpolator = DecelerateInterpolator(2f)
        colorAnim.addUpdateListener(AnimatorUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            val background = mainContainer?.background
            if (background != null) {
                // The animated color is multiplied into the existing background drawable instead
                // of replacing it, so the drawable's shape is kept.
                background.setColorFilter(animatedValue, PorterDuff.Mode.MULTIPLY)
                mainContainer?.background = background
            }
        })
        colorAnim.start()
    }

    private fun findViews() {
        mainContainer = findViewById(R.id.flMainContainer)
        tvLeftText = findViewById(R.id.tvLeftText)
        rightTextView = findViewById(R.id.tvRightText)
        centerButton = findViewById(R.id.btnCenter)
    }

    private fun getCurrentStateColor(): Int {
        // AcceptedState, EmployeeView and EmpCheckedOut all use unknownStateColor.
        return if (buttonState === UnknownState) {
            unknownStateColor
        } else if (buttonState === AcceptedState) {
            unknownStateColor
        } else if (buttonState === StartedState) {
            startedStateColor
        } else if (buttonState === EndingState) {
            endingStateColor
        } else {
            unknownStateColor
        }
    }

    /**
     * Drawable for the current buttonState, read by updateIcon, markEmpCheckedOut and reset.
     */
    private val imageIcon: Int
        private get() = if (buttonState === UnknownState) {
            R.drawable.start_trip_gray
        } else if (buttonState === AcceptedState) {
            R.drawable.start_trip_green
        } else if (buttonState === StartedState) {
            R.drawable.end_trip_red
        } else if (buttonState === EndingState) {
            R.drawable.start_trip_gray
        } else if (buttonState === EmpCheckedOut) {
            R.drawable.end_trip_red
        } else if (buttonState === EmployeeView) {
            R.drawable.ic_arrow_both_side
        } else {
            R.drawable.start_trip_gray
        }

    private fun init() {
        unknownStateColor = ContextCompat.getColor(context, R.color.white)
        startedStateColor = ContextCompat.getColor(context, R.color.white)
        endingStateColor = ContextCompat.getColor(context, R.color.red)
    }

    private fun updateIcon() {
        // Exactly one unlocked side shows the state icon, two unlocked sides show the two-way
        // arrow, and two locked sides leave the image as it is.
        if (!leftLocked && rightLocked) {
            if (centerButton == null) return
            centerButton!!.setImageResource(imageIcon)
        } else if (leftLocked && !rightLocked) {
            if (centerButton == null) return
            centerButton!!.setImageResource(imageIcon)
        } else if (!leftLocked && !rightLocked) {
            if (centerButton == null) return
            centerButton!!.setImageResource(R.drawable.ic_arrow_both_side)
        }
    }

    fun lockLeft() {
        leftLocked = true
        tvLeftText?.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light))
        updateIcon()
    }

    fun slideTo(x: Float) {
        // Needs centerButton set; the spring back to the middle and the one-second fade to full
        // alpha run together.
        animateSlide(x.toInt(), centerButton!!)
        fadeIn(centerButton!!)
    }

    fun lockRight() {
        rightLocked = true
        rightTextView?.setTextColor(ContextCompat.getColor(context, R.color.text_gray_light))
        updateIcon()
    }


    /**
     * super measures the children, then this view takes the full sizes from the specs, so under
     * wrap_content it fills all the space the parent allows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
        invalidate()
    }

    fun markEmpCheckedOut() {
        buttonState = EmpCheckedOut
        // The icon is set here because lockRight's updateIcon changes nothing when the left side
        // is locked as well.
        centerButton?.setImageResource(imageIcon)
        lockRight()
    }

    fun unlockLeft() {
        leftLocked = false
        tvLeftText?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
        updateIcon()
    }

    fun unlockRight() {
        rightLocked = false
        rightTextView?.setTextColor(ContextCompat.getColor(context, R.color.text_black))
        updateIcon()
    }

    /**
     * Lets the button slide both ways.
     */
    fun enableSlide() {
        unlockLeft()
        unlockRight()
    }

    /**
     * Keeps the button shown but locks both sides.
     */
    fun disableSlide() {
        lockLeft()
        lockRight()
    }

    fun reset() {
        buttonState = UnknownState
        slideCompleted = false
        // slideCompleted is cleared first so this animation is not skipped; with the default
        // unknownStateColor it runs from white to white.
        animateBackground(centerButton!!, getCurrentStateColor())
        centerButton?.setImageResource(imageIcon)
        // Only the left side is locked; the right side keeps whatever lock state it had.
        lockLeft()

    }

    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        centerButton?.clearAnimation() //clear previous animation

        // motionEvent must be non-null, since this cast throws otherwise.
        val rawX = motionEvent?.rawX as Float
        // Converts the screen X into this view's coordinates by subtracting the view's own X
        // on screen.
        val location = IntArray(2)
        getLocationOnScreen(location)
        val x = rawX - location[0]
        // Positive when the finger is right of the middle, negative when it is left.
        val centerDelta = x - centerX

        if (centerX == 0) {
            centerX = width / 2

            val rightView = rightTextView
            val leftView = tvLeftText
            if (rightView != null && leftView != null) {
                val leftpadding = rightView.left
                val rightpadding = leftView.right

                // Example: width 600 gives centerX 300; with the right label starting at 450 and
                // the left label ending at 150, the threshold is min(150, 150) = 150.
                slideThreshold = min(leftpadding - centerX, rightpadding)
            }
        }

        // Only ACTION_UP and ACTION_MOVE act; other actions fall through to return true.
        when (motionEvent?.actionMasked) {
            MotionEvent.ACTION_UP -> {
                // Sliding right past the threshold fires onSlideRight, but only while the right
                // side is unlocked. A locked side still animates the slide without changing state.
                if (centerDelta > slideThreshold) {
                    if (!rightLocked) {
                        slideTo(x)
                        animateBackground(centerButton!!, getCurrentStateColor())
                        slideCompleted = true
                        slideButtonCallback?.onSlideRight()
                    } else {
                        slideTo(x)
                    }
                    // A release past the threshold on either side returns false; every other event
                    // returns true.
                    return false
                } else if (centerDelta < -slideThreshold) {
                    if (!leftLocked) {
                        slideTo(x)
                        animateBackground(centerButton!!, getCurrentStateColor())
                        slideCompleted = true
                        slideButtonCallback?.onSlideLeft()
                    } else {
                        slideTo(x)
                    }
                    return false
                } else {
                    // A release inside the threshold only springs the button back to the middle.
                    slideTo(x) //slide back
                }
            }


            MotionEvent.ACTION_MOVE -> {
                // The button is centered under the finger only while it stays inside this view's
                // right edge or right of this view's own X, and only when that side is unlocked.
                centerButton?.let { button ->
                    val newX = x - button.width / 2

                    if (x > centerX && x + button.width < width) {
                        if (!rightLocked) button.x = newX
                    } else if (x < centerX && x > getX()) {
                        if (!leftLocked) button.x = newX
                    }
                }


                //fading
                val alpha = if (x > centerX) max(((rightTextView!!.left - centerX) - centerDelta), 20f) / 100
                else max((x * 0.3 / tvLeftText!!.right).toFloat(), 0.6f)
                // Right of center, alpha drops as the finger nears the right label: with label
                // left 450 and centerX 300, x 350 gives (150 - 50) / 100 = 1.0 and x 420 gives
                // 0.3, floored at 0.2. Left of center it is x * 0.3 / left label right, floored at
                // 0.6.
                centerButton?.alpha = alpha
            }
        }
        return true
    }


    /**
     * These replace at runtime the text set from the leftText and rightText attributes.
     */
    fun setLeftText(leftText: String){
        this.tvLeftText?.text = leftText
    }


    fun setRightText(rightText: String){
        this.rightTextView?.text = rightText
    }

    /**
     * Set by callers or by markEmpCheckedOut and reset; the state selects the center icon and the
     * tint color.
     */
    enum class ButtonState {
        UnknownState,
        AcceptedState,
        StartedState,
        EndingState,
        EmployeeView,
        EmpCheckedOut,
    }
}
