/*
 * Implements the project detail binding. The constructor maps the inflated tree into 23 slots,
 * hands the typed views to the parent, clears their tags and marks everything dirty. setProject,
 * directly or through setVariable, stores the project, sets bit 0x1L and requests a rebind, while
 * invalidateAll sets bit 0x2L. executeBindings zeroes the flags under the lock, reads the
 * project's fields once, formats two strings from resources and pushes the values to the nine
 * bound views through static adapters. No observable fields are tracked, so changes inside a
 * ProjectResponse appear only after setProject or invalidateAll is called again.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;
import com.valnonex.android.data.remote.response.ProjectResponse;

/**
 * Dirty flag 0x1L tracks the project variable. Flag 0x2L is set only by invalidateAll to force a
 * full rebind.
 */
public class ActivityProjectDetailBindingImpl extends ActivityProjectDetailBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings looks only at this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for the views found by id; views with expressions are found by tag
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take slots 10-22. Slot 0 is the root LinearLayout, and slots 1-9 are the
        // views with binding expressions, which mapBindings finds by their binding_N tags.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.project_refresh, 11);
        sViewsWithIds.put(R.id.project_preview_pager, 12);
        sViewsWithIds.put(R.id.project_preview_video, 13);
        sViewsWithIds.put(R.id.layout_dots, 14);
        sViewsWithIds.put(R.id.project_im_completion_edit, 15);
        sViewsWithIds.put(R.id.project_btn_donate, 16);
        sViewsWithIds.put(R.id.project_im_beneficiary, 17);
        sViewsWithIds.put(R.id.project_tv_beneficiary_name, 18);
        sViewsWithIds.put(R.id.project_supporter_edit, 19);
        sViewsWithIds.put(R.id.project_supporter_1, 20);
        sViewsWithIds.put(R.id.project_supporter_2, 21);
        // Slot 22 is the highest index, which is why 23 slots are passed to mapBindings.
        sViewsWithIds.put(R.id.project_rv_proof, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the views as an Object array indexed by slot.
     */
    public ActivityProjectDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, nine bound views and thirteen id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityProjectDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the parent constructor, not the slot order.
        super(bindingComponent, root, 0
            , (com.valnonex.android.widget.ViewPagerDotsView) bindings[14]
            , (android.support.v7.widget.AppCompatButton) bindings[16]
            , (android.support.v7.widget.AppCompatImageView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (android.support.v4.view.ViewPager) bindings[12]
            , (android.widget.VideoView) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (com.valnonex.android.widget.VoucherItemView) bindings[20]
            , (com.valnonex.android.widget.VoucherItemView) bindings[21]
            , (android.support.v7.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, which mapBindings read to find slot 0.
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to locate the bound views.
        this.projectProgress.setTag(null);
        this.projectTvDate.setTag(null);
        this.projectTvField.setTag(null);
        this.projectTvHowToUse.setTag(null);
        this.projectTvMoney.setTag(null);
        this.projectTvPercent.setTag(null);
        this.projectTvSelfDonated.setTag(null);
        this.projectTvStory.setTag(null);
        this.projectTvTitle.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // mDirtyFlags starts as all ones; this call overwrites it with 0x2L and schedules the
        // first pass, so the views show their null-project values until setProject is called.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing them, so a pending 0x1L is replaced; the 0x3L mask in
     * executeBindings treats both bits alike, so no update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2L flag. executeBindings tests the mask 0x3L, so this still
                // rebinds every view.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it, so several calls made before the pass
        // collapse into one.
        requestRebind();
    }

    /**
     * Stays true from setProject or invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.project, telling the caller this layout has no such
     * variable; nothing is stored in that case.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.project == variableId) {
            // A value that is not a ProjectResponse throws ClassCastException here; null is
            // accepted and stored.
            setProject((ProjectResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so setting the same project again still marks it dirty and
     * rebinds every view.
     */
    public void setProject(@Nullable ProjectResponse Project) {
        this.mProject = Project;
        synchronized(this) {
            // ORs in the bit, so a pending 0x2L from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, so its listeners hear of the change at once, before
        // the views update.
        notifyPropertyChanged(BR.project);
        super.requestRebind();
    }

    /**
     * With zero local fields registered in the constructor, no field listener exists, and this
     * returns false for every id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a setProject that arrives during the pass
     * sets a new bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. When project is null, the texts are cleared and the
        // adapters get null values.
        java.lang.String projectProjectName = null;
        java.lang.Integer projectProjectField = null;
        java.lang.String projectCreateAt = null;
        java.lang.Double projectDonatedAmount = null;
        java.lang.Double projectAmountRequest = null;
        java.lang.Double projectSelfDonated = null;
        double androidDatabindingViewDataBindingSafeUnboxProjectSelfDonated = 0.0;
        java.lang.String projectTvMoneyAndroidStringProjectMoneyProgressProjectDonatedAmountProjectAmountRequest = null;
        java.lang.String projectTvSelfDonatedAndroidStringProjectSelfDonatedProjectSelfDonated = null;
        java.lang.String projectStory = null;
        java.lang.String projectHowToUse = null;
        // Stays false for a null project and gates setProjectPercent below.
        boolean projectJavaLangObjectNull = false;
        // Read once, so every view in this pass sees the same project even if setProject runs
        // during it.
        com.valnonex.android.data.remote.response.ProjectResponse project = mProject;

        // Example: after only setProject, dirtyFlags is 0x1L and 0x1L & 0x3L is 1, so the fields
        // are read; after invalidateAll it is 0x2L and 0x2L & 0x3L is 2, with the same outcome.
        if ((dirtyFlags & 0x3L) != 0) {
                // read project != null
                projectJavaLangObjectNull = (project) != (null);
            if (project != null) {
                // read project.projectName
                projectProjectName = project.getProjectName();
                // read project.projectField
                projectProjectField = project.getProjectField();
                // read project.createAt
                projectCreateAt = project.getCreateAt();
                // read project.donatedAmount
                projectDonatedAmount = project.getDonatedAmount();
                // read project.amountRequest
                projectAmountRequest = project.getAmountRequest();
                // read project.selfDonated
                projectSelfDonated = project.getSelfDonated();
                // read project.story
                projectStory = project.getStory();
                // read project.howToUse
                projectHowToUse = project.getHowToUse();
            }
            // read ViewDataBinding.safeUnbox(project.selfDonated): a null amount becomes 0.0
            androidDatabindingViewDataBindingSafeUnboxProjectSelfDonated = android.databinding.ViewDataBinding.safeUnbox(projectSelfDonated);
            // read @string/project_money_progress
            projectTvMoneyAndroidStringProjectMoneyProgressProjectDonatedAmountProjectAmountRequest = projectTvMoney.getResources().getString(R.string.project_money_progress, projectDonatedAmount, projectAmountRequest);
            // read @string/project_self_donated
            projectTvSelfDonatedAndroidStringProjectSelfDonatedProjectSelfDonated = projectTvSelfDonated.getResources().getString(R.string.project_self_donated, androidDatabindingViewDataBindingSafeUnboxProjectSelfDonated);
        }
        // Uses the same mask as above, so either flag updates all nine views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // Gets the whole project, possibly null, rather than a single field.
            com.valnonex.android.utils.BindingAdapterKt.setFundingProgress(this.projectProgress, project);
            com.valnonex.android.utils.BindingAdapterKt.isoTimeFormat(this.projectTvDate, projectCreateAt);
            com.valnonex.android.utils.BindingAdapterKt.setProjectField(this.projectTvField, projectProjectField);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so a full rebind does not reset unchanged texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvHowToUse, projectHowToUse);
            // With a null project both amounts are null, yet the format string is still applied
            // and shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvMoney, projectTvMoneyAndroidStringProjectMoneyProgressProjectDonatedAmountProjectAmountRequest);
            // setProjectPercent takes a non-null project, so it is called only once one is set.
            if (projectJavaLangObjectNull) {
                com.valnonex.android.utils.BindingAdapterKt.setProjectPercent(this.projectTvPercent, project);
            }
            // Always shows a formatted number, 0.0 when selfDonated is null, because of the
            // safeUnbox above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvSelfDonated, projectTvSelfDonatedAndroidStringProjectSelfDonatedProjectSelfDonated);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvStory, projectStory);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvTitle, projectProjectName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): null
    flag mapping end*/
}
