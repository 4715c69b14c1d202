/*
 * Shows donor project cards in a RecyclerView, backed by its own list of ProjectResponse rows with
 * a specific notify call for each change. Pages are appended with addAll, clearData empties the
 * list, and updateItem replaces or drops a row after a project changes. Tapping a card passes the
 * bound project to onClick, and the give button passes the project id to donate. Both callbacks
 * can be replaced after construction.
 */
package com.valnonex.android.ui.home.donor

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.gson.Gson
import com.valnonex.android.R
import com.valnonex.android.data.remote.response.ProjectResponse
import com.valnonex.android.databinding.ProjectListItemBinding
import com.valnonex.android.utils.clickDelayed

class DonorProjectListAdapter(context: Context,openProject: ((ProjectResponse) -> Unit)?,donate: ((String) -> Unit)?)
    : RecyclerView.Adapter<DonorProjectListAdapter.ViewHolder>() {
    private val mContext = context
    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * The only store of rows. Every position the adapter reports is an index into this list.
     */
    private val projectList: MutableList<ProjectResponse> = ArrayList()
    var onClick: ((ProjectResponse) -> Unit)? = openProject
    var donate: ((String) -> Unit)? = donate

    override fun onCreateViewHolder(root: ViewGroup, itemType: Int): ViewHolder {
        val binding: ProjectListItemBinding = ProjectListItemBinding.inflate(mLayoutInflater, root, false)
        return ViewHolder(binding)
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
     * Items are inserted one at a time, each notified at the end of the list. For example, 3 items
     * added to a list of 5 notify positions 5, 6 and 7.
     */
    fun addAll(list: List<ProjectResponse>) {
        for (response in list) {
            addSingleProject(response)
        }
    }

    private fun addSingleProject(item: ProjectResponse) {
        if (projectList != null) {
            projectList.add(item)
            notifyItemInserted(itemCount - 1)
        }
    }

    /**
     * A full refresh is notified here, since every position becomes invalid at once.
     */
    fun clearData() {
        projectList.clear();
        notifyDataSetChanged()
    }

    /**
     * Scans for rows with the same id. On the matched tab, a project with selfDonated above 0 is
     * removed and the scan ends at that first match. In every other case, each matching row is
     * replaced in place and redrawn.
     */
    fun updateItem(
        isMatchedTab: Boolean,
        project: ProjectResponse) {
            timber.log.Timber.d("updateItem: " + Gson().toJson(project))
            // Holds the index of the current element, because forEach supplies none.
            var i = 0;
            projectList.forEach { it ->
                if (it.id == project.id) {
                    if (project?.selfDonated != null && project.selfDonated!! > 0 && isMatchedTab) {
                        projectList.removeAt(i)
                        notifyItemRemoved(i);
                        // forEach is inline, so this return leaves updateItem itself and ends the
                        // iteration right after removeAt changes the list.
                        return;
                    }
                    projectList[i] = project
                    notifyItemChanged(i)
                }
                i++
            }
    }

    inner class ViewHolder(val mBinding: ProjectListItemBinding)
        : RecyclerView.ViewHolder(mBinding.root) {

        init {
            mBinding.root.findViewById<CardView>(R.id.project_item_root)
                .setOnClickListener {
                    // adapterPosition is read at click time, so it follows inserts and removals
                    // made after binding. A row with no position yet (the list changed and is not
                    // laid out again) reports nothing.
                    if (adapterPosition != RecyclerView.NO_POSITION) onClick?.invoke(getItemAt(adapterPosition))
                }

            mBinding.root.findViewById<AppCompatButton>(R.id.project_give_btn)
                .setOnClickListener { view ->
                    view.clickDelayed {
                        // A row with no position, or a project without an id, invokes nothing.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@clickDelayed
                        donate?.invoke(getItemAt(adapterPosition).id ?: return@clickDelayed)
                    }
                }
        }

        /**
         * The layout reads its fields from this binding variable.
         */
        fun bindItem(project: ProjectResponse) {
            mBinding.project = project
        }
    }

}
