/*
 * Holds the project rows shown on the partner dashboard in a mutable list and keeps the
 * RecyclerView in step by issuing a change notice for every mutation. Pages are appended row by
 * row, a reload empties the list first, and an edited project replaces the row with the same id.
 */
package com.valnonex.android.ui.home.partner

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.databinding.ProjectListItemBinding

class PartnerProjectListAdapter(context: Context,
                                var onClick: ((project: ProjectResponse) -> Unit)?
) : RecyclerView.Adapter<PartnerProjectListAdapter.ViewHolder>() {

  private var mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
  private var projectList: MutableList<ProjectResponse> = mutableListOf()
  private val mContext: Context = context

  override fun onCreateViewHolder(root: ViewGroup, itemType: Int): ViewHolder {
    val binding = ProjectListItemBinding.inflate(mLayoutInflater, root, false)
    return ViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return projectList.size
  }

  fun getItemAt(pos: Int): ProjectResponse = projectList[pos]

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bindItem(getItemAt(position))
  }

  /**
   * Each item is appended with its own insertion notice; adding 3 items to 5 existing rows
   * notifies positions 5, 6 and 7.
   */
  fun addAll(list: List<ProjectResponse>) {
    list.forEach {
      addSingleProject(it)
    }
  }

  private fun addSingleProject(item: ProjectResponse) {
    projectList.add(item)
    notifyItemInserted(itemCount - 1)
  }

  fun clearData() {
    projectList.clear()
    // Removal of all rows is reported as a full data change rather than as per-row removals.
    notifyDataSetChanged()
  }

  fun updateItem(project: ProjectResponse) {
    // Only the first row whose id matches is replaced. The return leaves updateItem itself, and a
    // project that is not in the list changes nothing.
    projectList.forEachIndexed { index, projectResponse ->
      if (projectResponse.id == project.id) {
        projectList[index] = project
        notifyItemChanged(index)
        return
      }
    }
  }

  inner class ViewHolder(val mBinding: ProjectListItemBinding)
    : RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Every row hides the give button. A click looks up the item at the holder's current adapter
     * position, not the position it was bound at; a row with no position yet reports nothing.
     */
    init {
      mBinding.projectGiveBtn.visibility = View.GONE
      mBinding.root.findViewById<CardView>(R.id.project_item_root)
          .setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onClick?.invoke(getItemAt(adapterPosition)) }
    }

    fun bindItem(project: ProjectResponse) {
      mBinding.project = project
    }
  }
}
