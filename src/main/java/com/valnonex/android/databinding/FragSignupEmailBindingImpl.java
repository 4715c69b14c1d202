/*
 * Builds the email sign-up binding from an inflated view tree and tracks its dirty state. The
 * static table assigns each id-bearing view a slot. mapBindings fills an eight-slot array from
 * that table, and the private constructor hands slots 1 to 7 to the base fields and keeps slot 0
 * as the root. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under this
 * object's lock. Because no expression is bound, a rebind only clears that flag word.
 */
package com.valnonex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.valnonex.android.R;

/**
 * Concrete binding for frag_signup_email. No expression is bound, so executing bindings only
 * clears the dirty flags.
 */
public class FragSignupEmailBindingImpl extends FragSignupEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take the slots below.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table, from the toolbar at 1 to the button at 7.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.signup_edit_firt_name, 2);
        sViewsWithIds.put(R.id.signup_edit_last_name, 3);
        sViewsWithIds.put(R.id.signup_edit_email, 4);
        sViewsWithIds.put(R.id.signup_edit_password, 5);
        sViewsWithIds.put(R.id.signup_edit_conf_password, 6);
        sViewsWithIds.put(R.id.signup_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragSignupEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root plus seven ids, the highest slot being 7. Adding an id means
        // both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragSignupEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by the table. For example, signupBtn takes slot 7 (signup_btn)
        // and signupEditEmail takes slot 4 (signup_edit_email). A mismatch gives a field the wrong
        // view or fails the cast.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[7]
            , (com.valnonex.android.widget.TextInputView) bindings[6]
            , (com.valnonex.android.widget.TextInputView) bindings[4]
            , (com.valnonex.android.widget.TextInputView) bindings[2]
            , (com.valnonex.android.widget.TextInputView) bindings[3]
            , (com.valnonex.android.widget.TextInputView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the inflated root carried. setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every bit before this body ran; invalidateAll narrows them to
        // 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the first pass; executeBindings updates no views.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is reported as set and nothing is stored, because the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists to report a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and reset happen under one lock, so hasPendingBindings sees either the old bits
            // or zero, never a lost invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
