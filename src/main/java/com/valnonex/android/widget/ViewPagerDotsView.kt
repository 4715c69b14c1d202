/*
 * Draws a row of page indicator dots that is rebuilt from scratch on each refreshDots call. Dot
 * size and selected colour are read from XML attributes once, in the constructor. Every dot starts
 * as a grey outline, and only the current one is changed to a filled shape tinted with the
 * selected colour.
 */
package com.valnonex.android.widget

import android.content.Context
import android.graphics.PorterDuff
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.valnonex.android.R

class ViewPagerDotsView : LinearLayout {
    private var mSelectedColor: Int = 0
    private var mDotSize: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LinearLayout.inflate(context, R.layout.viewpager_dot_view, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerDotsView)
        // The default of 15 is in pixels, not dp.
        mDotSize = attributes.getDimensionPixelSize(R.styleable.ViewPagerDotsView_dotSize, 15)
        mSelectedColor = attributes.getColor(R.styleable.ViewPagerDotsView_selectedDotColor,
                ContextCompat.getColor(context, R.color.blue_dark))

        attributes.recycle()
    }

    /**
     * Reset the dots to initial state
     * @param dotsCount dots count
     * @param currentItem current item index
     */
    fun refreshDots(dotsCount: Int, currentItem: Int) {
        val dots = kotlin.arrayOfNulls<ImageView>(dotsCount)
        dots.fill(null)
        // Old dots are removed first, so repeated calls leave exactly dotsCount children instead
        // of adding more.
        removeAllViews()

        (0 until dots.size).forEach {
            dots[it] = ImageView(context)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(mDotSize, mDotSize))
            // Set Margin
            params.setMargins(10, 0, 10, 0)
            dots[it]?.layoutParams = params
            dots[it]?.setImageResource(R.drawable.shape_circle_outline)
            dots[it]?.setColorFilter(ContextCompat.getColor(context, R.color.grey_40), PorterDuff.Mode.SRC_ATOP)

            addView(dots[it])
        }

        // With dotsCount 0 no dot is highlighted; otherwise currentItem must be within 0 until
        // dotsCount or the indexing throws, so 3 dots accept 0 to 2.
        if (dots.isNotEmpty()) {
            dots[currentItem]?.setImageResource(R.drawable.shape_circle)
            dots[currentItem]?.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

}
