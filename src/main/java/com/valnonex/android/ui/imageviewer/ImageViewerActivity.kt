/*
 * Shows a swipeable gallery of image links passed in an Intent, opening at a chosen index. The
 * companion start method packs the list and position into extras. initEventAndData reads them
 * back, builds the pager adapter and keeps the dots indicator in step with the page on screen. The
 * extra keys are private, so start is the only shown way to fill them.
 */
package com.valnonex.android.ui.imageviewer

import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import com.valnonex.android.R
import com.valnonex.android.base.BaseActivity
import com.valnonex.android.databinding.ActivityImageViewerBinding

class ImageViewerActivity : BaseActivity<ActivityImageViewerBinding>() {
    private lateinit var mImageList: ArrayList<String>
    private lateinit var mAdapter: ImageViewerPagerAdapter

    override fun getLayoutId() = R.layout.activity_image_viewer

    override fun initEventAndData() {
        // The list must have been put under EXTRA_LIST_IMAGES by start; the same list is later
        // read for the dot count.
        mImageList = intent.getStringArrayListExtra(EXTRA_LIST_IMAGES)
        val pos = intent.getIntExtra(EXTRA_POS, 0)
        mAdapter = ImageViewerPagerAdapter(this, mImageList)
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Redraws the dots on each page change, e.g. swiping from page 1 to 2 of 5 calls
            // refreshDots(5, 2).
            override fun onPageSelected(position: Int) {
                mBinding.dotsLayout.refreshDots(mImageList.size, position)
            }
        })
        // The adapter is set before currentItem, because ViewPager cannot move to pos while it has
        // no pages.
        mBinding.pager.adapter = mAdapter
        mBinding.pager.currentItem = pos
        // ViewPager does not call onPageSelected when currentItem is set to the page already shown
        // (e.g. pos 0), so the first dots are drawn here directly.
        mBinding.dotsLayout.refreshDots(mImageList.size, pos)
    }

    companion object {
        private const val EXTRA_LIST_IMAGES = "extra_images"
        private const val EXTRA_POS = "extra_position"
        /**
         * pos defaults to 0, so start(context, list) opens on the first image and start(context,
         * list, 2) opens on the third.
         */
        fun start(context: Context, list: ArrayList<String>, pos: Int = 0) {
            val intent = Intent(context, ImageViewerActivity::class.java)
            intent.putStringArrayListExtra(EXTRA_LIST_IMAGES, list)
            intent.putExtra(EXTRA_POS, pos)
            context.startActivity(intent)
        }
    }
}
