/*
 * Shows a list of projects as data-bound cards and reports a tapped card's project to the optional
 * onClick callback. The adapter owns one mutable list, and every change to it is followed by the
 * matching RecyclerView notification. addAll fills an empty list in one step, or appends to a
 * filled one item by item. updateItem swaps in a changed project by id, and each row's give button
 * is hidden when the row is created.
 */
package com.valnonex.android.ui.home.beneficiary

import android.content.Context
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valnonex.android.R
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.databinding.ProjectListItemBinding

class BeneficiaryProjectListAdapter(
    private val mContext: Context,
    var onClick: ((project: ProjectResponse) -> Unit)?
) : RecyclerView.Adapter<BeneficiaryProjectListAdapter.ViewHolder>() {

    /**
     * Built once from the constructor context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private var mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var projectList: MutableList<ProjectResponse> = ArrayList()

    override fun onCreateViewHolder(root: ViewGroup, itemType: Int): ViewHolder {
        val binding = ProjectListItemBinding.inflate(mLayoutInflater, root, false)
        return ViewHolder(binding)
    }


    /**
     * An inner class so that its click listener can reach the adapter's onClick and getItemAt.
     * onClick is a var read at tap time, so replacing it also affects rows that already exist.
     */
    inner class ViewHolder(val mBinding: ProjectListItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            // bindItem never makes the button visible again, so it stays hidden on every row.
            mBinding.projectGiveBtn.visibility = View.GONE
            itemView.findViewById<CardView>(R.id.project_item_root).setOnClickListener {
                // A row with no position yet (the list changed and is not laid out again) reports nothing.
                if (adapterPosition != RecyclerView.NO_POSITION) onClick?.invoke(getItemAt(adapterPosition))
            }
        }

        fun bindItem(project: ProjectResponse) {
            mBinding.project = project
        }

    }

    override fun getItemCount(): Int {
        return projectList.size
    }

    fun getItemAt(pos: Int): ProjectResponse {
        return projectList[pos]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(getItemAt(position))
    }

    /**
     * Example: an empty list given 10 projects gets one full refresh. A further 10 are then
     * inserted at positions 10 to 19, one notification each. Duplicate ids are not checked.
     */
    fun addAll(list: List<ProjectResponse>) {
        if (projectList.isEmpty()) {
            projectList.addAll(list)
            notifyDataSetChanged()
        } else {
            list.forEach { p ->
                addSingleProject(p)
            }
        }
    }

    private fun addSingleProject(item: ProjectResponse) {
        projectList?.let {
            it.add(item)
            // itemCount is read after the add, so itemCount - 1 is the new item's index.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun clearData() {
        projectList.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the first project with an equal id is replaced. When no id matches, nothing changes and
     * the project is not added. Kotlin == means a null id matches the first row whose id is also
     * null.
     */
    fun updateItem(project: ProjectResponse) {
        var i = 0
        for (p in projectList) {
            if (p.id == project.id) {
                projectList[i] = project
                notifyItemChanged(i)
                break
            }
            i++
        }
    }
}
