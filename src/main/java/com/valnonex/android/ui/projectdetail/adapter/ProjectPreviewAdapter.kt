/*
 * Pager adapter with one page per image link; each page inflates a preview layout and loads its
 * image with Glide. instantiateItem adds the inflated view to the container and returns it as the
 * page key, isViewFromObject matches that key, and destroyItem removes it again.
 */
package com.valnonex.android.ui.projectdetail.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.valnonex.android.R

class ProjectPreviewAdapter(context: Context, items: List<String>) : PagerAdapter() {

    private val mContext: Context = context

    /**
     * Swapped out by both replaceData and setItems, which behave identically: replace the list,
     * then notify the pager.
     */
    private var mImageLinks: List<String> = items

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun replaceData(items: List<String>) {
        this.mImageLinks = items
        notifyDataSetChanged()
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page object is the view itself, so an equality check identifies it.
        return view == obj as View
    }

    /**
     * Indexes the list directly, so position must be in 0 until getCount().
     */
    fun getImageLinkAr(position: Int): String? {
        return mImageLinks[position]
    }

    override fun getCount(): Int {
        return mImageLinks.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageUrl: String? = getImageLinkAr(position)

        // Inflate the layout for the page
        val itemView = mLayoutInflater.inflate(R.layout.project_detail_preview_item, container, false)
        Glide.with(mContext).load(imageUrl).into(itemView.findViewById<ImageView>(R.id.item_icon))
        container.addView(itemView)

        // Return the View
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    fun setItems(images: List<String>) {
        mImageLinks = images
        notifyDataSetChanged()
    }

}
