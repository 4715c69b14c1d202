/*
 * Shows a searchable list of organizations in an AlertDialog and reports the tapped one through
 * callback. onCreate prepares the window for the keyboard. initViews then builds OrgAdapter, loads
 * the full list and wires the search field so each text change filters the adapter again. The
 * adapter keeps the full list and a separate filtered list, and the RecyclerView shows rows and
 * reports positions from the filtered one. A row tap passes that organization to callback and
 * dismisses the dialog.
 */
package com.valnonex.android.widget

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import com.valnonex.android.R
import com.valnonex.android.data.model.Organization
import timber.log.Timber

class OrganizationSelectDialog : AlertDialog {

    val mOrgList: List<Organization>
    /**
     * Assigned in initViews during onCreate, so reading it before the dialog is first shown throws
     * because it is not yet initialized.
     */
    lateinit var mAdapter: OrgAdapter
    val isPartnerOrg: Boolean
    val callback: ((organization: Organization) -> Unit)?

    constructor(context: Context,
                mOrgList: List<Organization>,
                isPartnerOrg: Boolean = false,
                callback: ((organization: Organization) -> Unit)?): super(context) {
        this.mOrgList = mOrgList
        this.isPartnerOrg = isPartnerOrg
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags keep the soft keyboard from attaching to the dialog window. Clearing them
        // lets the search EditText take input, and the next line asks for the keyboard to be shown
        // whenever the window gains focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_organization, null)
        initViews(contentView)
        setContentView(contentView)
    }

    private fun initViews(rootView: View) {
        val editSelect = rootView.findViewById<EditText>(R.id.edit_select)
        mAdapter = OrgAdapter(context, callback)
        rootView.findViewById<RecyclerView>(R.id.country_list).layoutManager = LinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.country_list).adapter = mAdapter
        // Starts with every organization shown. replaceData copies the items into the filtered
        // list, so filtering never changes mOrgList.
        mAdapter.replaceData(mOrgList)

        editSelect.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Timber.d("onTextChanged: $p0")
                // Filters on every keystroke; a null sequence is skipped and leaves the current
                // filter in place.
                p0?.toString()?.let { mAdapter.filter(it) }
            }
        })
    }

    inner class OrgAdapter(
            context: Context,
            callback: ((organization: Organization) -> Unit)?
    ) : RecyclerView.Adapter<OrgAdapter.ViewHolder>() {

        /**
         * Holds the list given to replaceData by reference; filter reads it as its source and
         * never changes it.
         */
        private var mOrganizationList: List<Organization> = arrayListOf()
        private var mContext: Context
        private var mLayoutInflater: LayoutInflater
        private var mCallback: ((organization: Organization) -> Unit)?
        private var mFilterList = ArrayList<Organization>()

        init {
            this.mContext = context
            this.mLayoutInflater = LayoutInflater.from(mContext)
            this.mCallback = callback
        }

        fun replaceData(organizations: List<Organization>) {
            mOrganizationList = organizations

            mFilterList.clear()
            mFilterList.addAll(organizations)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrgAdapter.ViewHolder {
            val layoutView = mLayoutInflater.inflate(R.layout.organization_list_item, parent, false)
            return ViewHolder(layoutView)
        }


        /**
         * Does a case-insensitive substring match on organizationName, lowercasing both sides in
         * the default locale. Empty text restores the full list; otherwise organizations with a
         * null name are left out. For example, typing "Ab" matches "Lab Corp" because both become
         * lowercase before contains runs.
         */
        fun filter(text: String) {
            val query = text.toLowerCase()
            mFilterList.clear()
            if (text.length == 0) {
                mFilterList.addAll(mOrganizationList)
            } else {
                for (organization in mOrganizationList) {
                    organization.organizationName?.let { name -> //if the existing elements contains the search input
                        if (name.toLowerCase().contains(query)) { //adding the element to filtered list
                            mFilterList.add(organization)
                        }
                    }
                }
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return mFilterList.size
        }

        override fun onBindViewHolder(holder: OrgAdapter.ViewHolder, position: Int) {
            holder.bind(getItemAt(position))
        }

        /**
         * Positions index the filtered list, so the same position can name different organizations
         * before and after filtering.
         */
        fun getItemAt(position: Int): Organization {
            return mFilterList[position]
        }

        inner class ViewHolder : RecyclerView.ViewHolder {

            constructor(itemView: View) : super(itemView) {
                itemView.setOnClickListener { p0 ->
                    Timber.d("onClick: ")
                    // A tap before the filtered list is laid out again has no row to report.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // With no callback the tap does nothing and the dialog stays open; otherwise
                    // the organization is reported first and the dialog is dismissed after.
                    mCallback?.let {
                        it(getItemAt(this.adapterPosition))
                        this@OrganizationSelectDialog.dismiss()
                    }
                }
            }

            fun bind(item: Organization) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_name).text = item.organizationName ?: ""
            }
        }
    }
}
