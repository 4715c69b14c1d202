/*
 * Concrete binding for project_list_item that copies the fields of one ProjectResponse into six
 * views. mapBindings fills twelve slots: slots 0 to 6 hold the views that receive values, and
 * slots 7 to 11 hold the views listed in sViewsWithIds; the private constructor casts all twelve
 * into the superclass fields. setProject and invalidateAll set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later snapshots and clears those bits and,
 * if either bit was set, reads the project and writes every bound view at once.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;
import com.valnonex.android.data.remote.response.ProjectResponse;

public class ProjectListItemBindingImpl extends ProjectListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists only views that receive no values, numbered 7 to 11 after the seven value-bearing
        // slots; each number must match the matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.project_info_layout, 7);
        sViewsWithIds.put(R.id.project_im_option, 8);
        sViewsWithIds.put(R.id.project_money_layout, 9);
        sViewsWithIds.put(R.id.project_footer_layout, 10);
        sViewsWithIds.put(R.id.project_give_btn, 11);
    }

    public ProjectListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProjectListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v7.widget.AppCompatButton) bindings[11]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            );
        // Clears the layout tags of the seven views at slots 0 to 6, the root CardView included,
        // before setRootTag(root) records this binding on the root.
        this.projectImIcon.setTag(null);
        this.projectItemRoot.setTag(null);
        this.projectProgress.setTag(null);
        this.projectTvDesc.setTag(null);
        this.projectTvField.setTag(null);
        this.projectTvMoneyDonated.setTag(null);
        this.projectTvTitle.setTag(null);
        setRootTag(root);
        // Forces a first full bind through flag 0x2, even while mProject is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all bit; once it replaces the all-ones start value, only bits
                // 0x1 and 0x2 are ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.project, so callers can tell that the variable is unknown
        // to this layout.
        boolean variableSet = true;
        if (BR.project == variableId) {
            // The cast throws ClassCastException if the value is not a ProjectResponse; null
            // passes through to setProject.
            setProject((ProjectResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProject(@Nullable ProjectResponse Project) {
        // Only the flag update is done under the lock; the field itself is written before it.
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of project, then schedules executeBindings.
        notifyPropertyChanged(BR.project);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and the project is not observed here, so changes inside a
        // ProjectResponse do not trigger a rebind; only a new setProject call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so a setProject that arrives during this pass
            // sets 0x1 again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null and is overwritten only when project is non-null.
        java.lang.Integer projectProjectField = null;
        java.lang.Object projectDonatedAmount = null;
        java.lang.String projectTvMoneyDonatedAndroidStringProjectMoneyProgressProjectMDonatedAmountProjectMAmountRequest = null;
        java.lang.String projectProfileImage = null;
        java.lang.Double projectAmountRequest = null;
        java.lang.String projectProjectName = null;
        java.lang.String projectStory = null;
        // mProject is read once, so all six views are bound from the same object within a pass.
        com.valnonex.android.data.remote.response.ProjectResponse project = mProject;

        // 0x3 covers both bits: after setProject alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll it is 0x2, and 0x2 & 0x3 = 2; in both cases every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // When project is null all six reads are skipped, yet the money string below is still
            // formatted, with null for both arguments.
            if (project != null) {
                // read project.projectField
                projectProjectField = project.getProjectField();
                // read project.donatedAmount
                projectDonatedAmount = project.getDonatedAmount();
                // read project.amountRequest
                projectAmountRequest = project.getAmountRequest();
                // read project.projectName
                projectProjectName = project.getProjectName();
                // read project.story
                projectStory = project.getStory();
                // read project.profileImage
                projectProfileImage = project.getProfileImage();
            }
            // read @string/project_money_progress
            projectTvMoneyDonatedAndroidStringProjectMoneyProgressProjectMDonatedAmountProjectMAmountRequest = projectTvMoneyDonated.getResources().getString(R.string.project_money_progress, projectDonatedAmount, projectAmountRequest);
        }
        // Tested on the same mask, so the six views are always written together, never one at a
        // time.
        if ((dirtyFlags & 0x3L) != 0) {
            com.valnonex.android.utils.BindingAdapterKt.setImageFromUrl(this.projectImIcon, projectProfileImage);
            // Receives the project itself, which may be null, rather than one of the values read
            // above.
            com.valnonex.android.utils.BindingAdapterKt.setFundingProgress(this.projectProgress, project);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvDesc, projectStory);
            // projectField is passed as an Integer and may be null when no project is set.
            com.valnonex.android.utils.BindingAdapterKt.setProjectField(this.projectTvField, projectProjectField);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.projectTvMoneyDonated, projectTvMoneyDonatedAndroidStringProjectMoneyProgressProjectMDonatedAmountProjectMAmountRequest);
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
