/*
 * Provides the concrete profile selection binding: it collects seven views by index, wires the
 * info button to a click callback and tracks two dirty bits under the object lock. Setting the
 * view model marks 0x1 and requests a rebind, while invalidateAll sets 0x2; executeBindings
 * attaches the click listener only when 0x2 is set. A click travels from mCallback1 to
 * _internalCallbackOnClick, which reads the current view model at that moment and calls
 * showPartnerInfo on it. A model set after the listener was attached is therefore still the one
 * used.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import com.valnonex.android.generated.callback.OnClickListener;

public class FragProfileSelectBindingImpl extends FragProfileSelectBinding implements com.valnonex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // The info button at index 1 is absent from this map; it is located by its binding tag,
        // which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valnonex.android.R.id.toolbar, 2);
        sViewsWithIds.put(com.valnonex.android.R.id.profile_sel_tv_label, 3);
        sViewsWithIds.put(com.valnonex.android.R.id.profile_sel_donor, 4);
        sViewsWithIds.put(com.valnonex.android.R.id.profile_sel_beneficiary, 5);
        sViewsWithIds.put(com.valnonex.android.R.id.profile_sel_partner, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragProfileSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root at 0, the info button at 1, and the id-mapped views at 2
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragProfileSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valnonex.android.widget.UserRoleView) bindings[5]
            , (AppCompatImageButton) bindings[1]
            , (com.valnonex.android.widget.UserRoleView) bindings[4]
            , (com.valnonex.android.widget.UserRoleView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the info button, the one child found by tag rather than by id.
        this.profileSelBtnInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing clears 0x1 and leaves only 0x2, the bit that makes
                // executeBindings attach the click listener.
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
        // Only BR.viewModel is accepted, and any other id returns false with nothing changed; a
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.valnonex.android.ui.createprofile.profileselect.ProfileSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valnonex.android.ui.createprofile.profileselect.ProfileSelectViewModel ViewModel) {
        // The field is stored before the notification, so observers reacting to BR.viewModel read
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnonex.android.ui.createprofile.profileselect.ProfileSelectViewModel viewModel = mViewModel;
        // Only a full invalidation sets 0x2; a later setViewModel marks 0x1 alone and skips this
        // block, because the listener does not depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.profileSelBtnInfo.setOnClickListener(mCallback1);
        }
    }
    /**
     * Runs on each info-button click with sourceId 1: with no view model set the click does
     * nothing, and with one set it calls showPartnerInfo once.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valnonex.android.ui.createprofile.profileselect.ProfileSelectViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showPartnerInfo();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
