/*
 * Backs a horizontal list of images with a mutable list of path strings, whose order is the
 * display order. Each row loads its path with Glide, showing a placeholder until the image is
 * ready, and has an action button that deletes that row's entry. addImage appends one path and
 * replaceData swaps the whole content, each sending the matching change notice. The list is
 * public, so the dialog reads its current contents directly when saving.
 */
package com.valnonex.android.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valnonex.android.R
import com.valnonex.android.databinding.ProjectCompletionImageItemBinding
import com.valnonex.android.utils.clickDelayed

class ProjectProgressImageAdapter(context: Context) :
    RecyclerView.Adapter<ProjectProgressImageAdapter.ViewHolder>() {
  private var mLayoutInflater: LayoutInflater
  private val mContext: Context
  var mImageList = arrayListOf<String>()

  init {
    mContext = context
    mLayoutInflater = LayoutInflater.from(context)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = ProjectCompletionImageItemBinding.inflate(
        mLayoutInflater,
        parent,
        false
    )
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return mImageList.size
  }

  override fun onBindViewHolder(
    holder: ViewHolder,
    position: Int
  ) {
    holder.bindItem(mImageList[position])
  }

  fun replaceData(list: List<String>) {
    // Clearing before adding leaves exactly the given items, which the full refresh then redraws.
    mImageList.clear()
    mImageList.addAll(list)
    notifyDataSetChanged()
  }

  fun addImage(image: String) {
    mImageList.add(image)
    // With two images already listed, the new one becomes the third, so position 2 is reported as
    // inserted.
    notifyItemInserted(itemCount - 1)
  }

  inner class ViewHolder(val mBinding: ProjectCompletionImageItemBinding) : RecyclerView.ViewHolder(
      mBinding.root
  ) {
    init {
      mBinding.imAction.setOnClickListener {
        it.clickDelayed {
          // Removing the entry here also drops it from the list that the dialog later passes to
          // its callback.
          mImageList.removeAt(adapterPosition)
          notifyItemRemoved(adapterPosition)
        }
      }
    }

    fun bindItem(item: String) {
      Glide.with(mContext)
          .load(item)
          .placeholder(R.drawable.ic_placeholder)
          .into(mBinding.imIcon)
    }
  }
}
