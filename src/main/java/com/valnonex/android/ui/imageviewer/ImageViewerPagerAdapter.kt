/*
 * Supplies ViewPager pages that each show one image, loaded from a link string with Glide.
 * instantiateItem inflates a page for a position, adds it to the container and returns the view
 * itself as the page key. isViewFromObject compares against that key, and destroyItem removes it.
 * replaceData and setItems swap in a new list and call notifyDataSetChanged so the pager rebuilds
 * its pages.
 */
package com.valnonex.android.ui.imageviewer

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valnonex.android.R

/**
 * Adapter class for display list of image (view pager image)
 */
class ImageViewerPagerAdapter(context: Context, items: List<String>) : PagerAdapter() {
    private var mContext = context
    private var mImageLinks = items
    private var mLayoutInflater = LayoutInflater.from(context) // inflates the page views

    fun replaceData(items: List<String>) {
        mImageLinks = items
        notifyDataSetChanged()
    }

    /**
     * The key returned by instantiateItem is the page view, so a page matches only its own view.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj as View

    /**
     * Indexes the list directly; the pager asks only for positions from 0 up to getCount minus
     * one.
     */
    fun getImageLinkAr(position: Int): String? = mImageLinks[position]

    override fun getCount() = mImageLinks.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLinkAr = getImageLinkAr(position)
        // attachToRoot is false because the view is added to the container by hand below, after
        // the image load has been set up.
        val view = mLayoutInflater.inflate(R.layout.project_detail_preview_item, container, false)
        val image = view.findViewById<ImageView>(R.id.item_icon)
        image.scaleType = ImageView.ScaleType.FIT_CENTER

        // Glide loads the link asynchronously into the page's ImageView, so the page can appear
        // before its picture does.
        Glide.with(mContext)
                .load(imageLinkAr)
                .into(view.findViewById<ImageView>(R.id.item_icon))
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setItems(images: List<String>) {
        mImageLinks = images
        notifyDataSetChanged()
    }
}
