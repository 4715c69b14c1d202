/*
 * RecyclerView adapter that shows proof images as thumbnails with a placeholder and reports clicks
 * through an optional callback. The adapter owns one image list that replaceData empties and
 * refills in place, and each click hands the callback that same list together with the clicked
 * position.
 */
package com.valnonex.android.ui.projectdetail.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.valnonex.android.R
import com.valnonex.android.databinding.ProjectProofItemBinding
import com.valnonex.android.utils.clickDelayed

import timber.log.Timber

/**
 * A null callback leaves taps with no effect.
 */
class ProjectProofAdapter(context: Context, private var mCallback: ((List<String>, Int) -> Unit)? = null)
    : RecyclerView.Adapter<ProjectProofAdapter.ProofHolder>() {

    private val mContext: Context = context
    /**
     * Public and mutable; replaceData clears and refills this instance rather than swapping it, so
     * references held elsewhere see the new contents.
     */
    var mImages = ArrayList<String>()
    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    fun replaceData(list: List<String>) {
        mImages.clear()
        mImages.addAll(list)
        Timber.d("replace: ${list.size}")
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProofHolder {
        val binding = ProjectProofItemBinding.inflate(mInflater, parent, false)
        return ProofHolder(binding)
    }

    override fun getItemCount(): Int {
        Timber.d("itemCOunt: ${mImages.size}")
        return mImages.size
    }

    override fun onBindViewHolder(holder: ProofHolder, position: Int) {
        val item = mImages[position]
        holder.bindItem(item)
    }

    /**
     * Inner so the holder can read mImages, mCallback and mContext from the adapter.
     */
    inner class ProofHolder(val mBinding: ProjectProofItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            with(mBinding) {
                // The listener is set once per holder, not per bind; adapterPosition is read at
                // click time, so a recycled holder reports the item it currently shows.
                root.setOnClickListener {
                    clickDelayed(it) {
                        mCallback?.invoke(mImages, adapterPosition)
                    }
                }
            }
        }

        fun bindItem(item: String) {
            // The placeholder drawable shows until Glide finishes loading the link.
            Glide.with(mContext)
                .load(item)
                .placeholder(R.drawable.ic_placeholder)
                .into(mBinding.imIcon)
        }
    }

}
