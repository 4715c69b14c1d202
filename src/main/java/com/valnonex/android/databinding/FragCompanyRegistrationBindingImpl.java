/*
 * Completes the company registration binding. It maps the inflated view tree into an indexed
 * array, passes the named views to the parent constructor, and keeps a set of dirty bits for
 * pending work. The only observed child is the included organization layout: bit 0x1 records a
 * change in it, and bit 0x2 records a full invalidation. The constructor ends with invalidateAll,
 * so the first frame runs a bind pass. Invalidation, lifecycle owner and pending checks are passed
 * on to the included binding, and executeBindings clears the flags before running that binding's
 * pending work.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valnonex.android.R;
import com.valnonex.android.widget.CauseSelectorView;
import com.valnonex.android.widget.OrganizationSelectBar;
import com.valnonex.android.widget.TextInputView;

public class FragCompanyRegistrationBindingImpl extends FragCompanyRegistrationBinding  {

    /**
     * Describes the include tags. The view at index 1 holds one include of
     * custom_organization_layout, and that include's binding is placed at index 2 of the bindings
     * array. The size of 18 matches indices 0 to 17 used below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"custom_organization_layout"},
            new int[] {2},
            new int[] {R.layout.custom_organization_layout});
        // Maps each view id to its slot in the bindings array, and the constructor reads the slots
        // back by number. For example, R.id.cause_1 maps to 9 and becomes cause1 through
        // bindings[9]. Changing a number here needs the same change in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.company_reg_label, 4);
        sViewsWithIds.put(R.id.company_reg_btn, 5);
        sViewsWithIds.put(R.id.company_reg_tv_org_label, 6);
        sViewsWithIds.put(R.id.orgSelectBar, 7);
        sViewsWithIds.put(R.id.company_reg_tv_interest_label, 8);
        sViewsWithIds.put(R.id.cause_1, 9);
        sViewsWithIds.put(R.id.cause_2, 10);
        sViewsWithIds.put(R.id.cause_3, 11);
        sViewsWithIds.put(R.id.company_reg_tv_exp_label, 12);
        sViewsWithIds.put(R.id.spin_exp_layout, 13);
        sViewsWithIds.put(R.id.company_reg_spin_exp, 14);
        sViewsWithIds.put(R.id.custom_donate_exp_layout, 15);
        sViewsWithIds.put(R.id.companyEditOtherExpBudget, 16);
        sViewsWithIds.put(R.id.donor_reg_tv_budget_description, 17);
    }
    /**
     * The root and the container of the include have no public field; they are kept here so their
     * tags can be cleared after mapping.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2 before
     * any bind pass runs.
     */
    private long mDirtyFlags = -1L;
    public FragCompanyRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 18 entries filled from the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragCompanyRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count reserves slot 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (CauseSelectorView) bindings[9]
            , (CauseSelectorView) bindings[10]
            , (CauseSelectorView) bindings[11]
            , (TextInputView) bindings[16]
            , (AppCompatButton) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatSpinner) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (RelativeLayout) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (OrganizationSelectBar) bindings[7]
            , (CustomOrganizationLayoutBinding) bindings[2]
            , (FrameLayout) bindings[13]
            , (Toolbar) bindings[3]
            );
        // Clears the tag used to find this view during mapping, leaving the view's tag free.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2 under the lock rather than OR-ing it in, so any finer pending bit is dropped
     * because a full pass covers it. The included binding is invalidated as well, so its views are
     * rebound in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        otherOrganizationLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set or if the included binding has work of its own.
     * Own flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otherOrganizationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner down so that the included binding observes the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        otherOrganizationLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding. Any other id falls through to false, which requests
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtherOrganizationLayout((CustomOrganizationLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true. A notification for a single field
     * id returns false and leaves the flags unchanged.
     */
    private boolean onChangeOtherOrganizationLayout(CustomOrganizationLayoutBinding OtherOrganizationLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits for the next one. It then runs the included binding's pending bindings, the only
     * work this layout has.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(otherOrganizationLayout);
    }

    /**
     * Stores nothing and reports true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /* flag mapping
        flag 0 (0x1L): otherOrganizationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
