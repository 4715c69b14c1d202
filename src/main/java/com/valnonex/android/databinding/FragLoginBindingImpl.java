/*
 * Concrete binding for frag_login: the constructor gathers the root ConstraintLayout and seven
 * views by id, passes them to the FragLoginBinding constructor and marks everything dirty. A
 * single long, mDirtyFlags, tracks pending work: invalidateAll sets it, hasPendingBindings tests
 * it, and executeBindings takes it and clears it. Every access to it happens under a lock on the
 * binding. Only the viewModel variable is accepted, and it is simply stored in mViewModel.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valnonex.android.R;
import com.valnonex.android.ui.login.LoginViewModel;
import com.valnonex.android.widget.TextInputView;

public class FragLoginBindingImpl extends FragLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings, with slot 0 left for
        // the root, so for example R.id.login_btn lands in bindings[5], which the private
        // constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.login_tv_label, 2);
        sViewsWithIds.put(R.id.login_edit_email, 3);
        sViewsWithIds.put(R.id.login_edit_password, 4);
        sViewsWithIds.put(R.id.login_btn, 5);
        sViewsWithIds.put(R.id.login_tv_choose_label, 6);
        sViewsWithIds.put(R.id.login_btn_google, 7);
    }
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count passed up is 0.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (TextInputView) bindings[3]
            , (TextInputView) bindings[4]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag ties the root view to this binding before
        // the first rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced; after the
                // constructor runs the value is 0x2L, and hasPendingBindings returns true until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x2L;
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
        // Any other id reports false, so callers can tell that the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so an invalidateAll on another thread
            // either comes before and is consumed here, or comes after and leaves the binding
            // pending again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no field change requires a rebind.
        return false;
    }
}
