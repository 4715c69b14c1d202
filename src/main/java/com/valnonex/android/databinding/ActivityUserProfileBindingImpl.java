/*
 * Binds the profile screen from two sources. The user variable fills the avatar, the email,
 * interest and organization rows and the full-name text, while the view model's userDetail
 * SingleLiveEvent fills the role text. Each setter ORs its own dirty bit (user 0x2, viewModel 0x4)
 * and requests a rebind, invalidateAll sets 0x8, and a change to the observed userDetail sets 0x1
 * through onFieldChange slot 0. executeBindings takes and clears the flags, then runs the user
 * block under mask 0xa and the role block under mask 0xd, so a change to one source does not
 * recompute the other.
 */
package com.valnonex.android.databinding;

import com.valnonex.android.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.valnonex.android.R;
import com.valnonex.android.data.remote.response.UserResponse;
import com.valnonex.android.ui.userprofile.UserProfileViewModel;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7–12 are found by id; slots 0–6 are located by binding tags, which the constructor
        // clears.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.user_password_layout, 8);
        sViewsWithIds.put(R.id.user_payment_layout, 9);
        sViewsWithIds.put(R.id.user_budget_layout, 10);
        sViewsWithIds.put(R.id.user_about_layout, 11);
        sViewsWithIds.put(R.id.user_logout_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, match the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for the userDetail LiveData; the casts follow
        // the super constructor's parameter order, not slot order, for example userAboutLayout is
        // slot 11.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[11]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[10]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[4]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[6]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[5]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[8]
            , (com.valnonex.android.widget.UserProfileItemView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImAvatar.setTag(null);
        this.userEmailLayout.setTag(null);
        this.userInterestLayout.setTag(null);
        this.userName.setTag(null);
        this.userOrganizationLayout.setTag(null);
        this.userRole.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view is bound even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 is in both 0xa and 0xd, so the next pass runs both
                // blocks.
                mDirtyFlags = 0x8L;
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
        // Only BR.user and BR.viewModel are accepted; other ids return false, and a value of the
        // wrong type fails the cast.
        if (BR.user == variableId) {
            setUser((com.valnonex.android.data.remote.response.UserResponse) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.valnonex.android.ui.userprofile.UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserResponse User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa but not 0xd. For example, after setUser alone, 0x2 & 0xa is
            // nonzero and 0x2 & 0xd is zero, so only the user views are rewritten and the role
            // text stays as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UserProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xd, so a new view model re-reads userDetail, re-registers
            // slot 0 and rewrites the role text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, filled by updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserDetail((com.valnonex.android.base.SingleLiveEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserDetail(com.valnonex.android.base.SingleLiveEvent ViewModelUserDetail, int fieldId) {
        // A change of the whole LiveData value sets flag 0x1, which reruns the role block, and
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for a specific field id are ignored and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits set by a concurrent setter or LiveData
            // change are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String userImageProfile = null;
        java.lang.String userEmail = null;
        com.valnonex.android.base.SingleLiveEvent viewModelUserDetail = null;
        // Both variables are read once into locals, so a setter running mid-pass cannot mix old
        // and new values in one pass.
        com.valnonex.android.ui.userprofile.UserProfileViewModel viewModel = mViewModel;
        java.lang.String userInterest = null;
        java.lang.String userResourcesGetStringR_string_user_full_nameUserFirstNameUserLastName = null;
        com.valnonex.android.data.remote.response.UserResponse user = mUser;
        java.lang.String userOrganization = null;
        java.lang.String userLastName = null;
        java.lang.String userFirstName = null;
            java.util.List<java.lang.String> viewModelUserDetailValueRoles = null;
            com.valnonex.android.data.remote.response.UserResponse viewModelUserDetailValue = null;

        // Runs for a user change or an invalidate. A null user leaves the image, email and first
        // and last name null, while the AppUtil calls still receive the null user.
        if ((dirtyFlags & 0xaL) != 0) {
            if(user != null) {
                    // read user.imageProfile
                    userImageProfile = user.getImageProfile();
                    // read user.email
                    userEmail = user.getEmail();
                }
                // read com.valnonex.android.utils.AppUtil.getOrganization(getRoot().getContext(), user)
                userOrganization = com.valnonex.android.utils.AppUtil.getOrganization(getRoot().getContext(), user);
                // read com.valnonex.android.utils.AppUtil.getUserInterest(getRoot().getContext(), user)
                userInterest = com.valnonex.android.utils.AppUtil.getUserInterest(getRoot().getContext(), user);
            if(user != null) {
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                }
                // read @string/user_full_name
                userResourcesGetStringR_string_user_full_nameUserFirstNameUserLastName = userName.getResources().getString(R.string.user_full_name, userFirstName, userLastName);
        }
        // Runs for a userDetail change (0x1), a new view model (0x4) or an invalidate (0x8); a
        // null view model yields a null userDetail.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read (viewModel != null) ? (viewModel.getUserDetail()) : (null)
                    viewModelUserDetail = ((viewModel != null) ? (viewModel.getUserDetail()) : (null));

                    // Swaps the observer in slot 0 to the current LiveData, or removes it when
                    // null; under the library's rules, changes are observed only when a
                    // LifecycleOwner is set on the binding.
                    updateLiveDataRegistration(0, viewModelUserDetail);
            if(viewModelUserDetail != null) {
                    // read (viewModel.userDetail.getValue())
                    viewModelUserDetailValue = ((com.valnonex.android.data.remote.response.UserResponse)viewModelUserDetail.getValue());
                }
            // Without a LiveData value the roles stay null, and setUserRole receives null.
            if(viewModelUserDetailValue != null) {
                    // read viewModel.userDetail.getValue().roles
                    viewModelUserDetailValueRoles = viewModelUserDetailValue.getRoles();
                }
        }
        // Applies the user-derived values; the second argument of each setImageUrl call is a
        // literal null.
        if ((dirtyFlags & 0xaL) != 0) {

            com.valnonex.android.utils.BindingAdapterKt.setUserImageFromUrl(this.profileImAvatar, userImageProfile);
            com.valnonex.android.utils.BindingAdapterKt.setImageUrl(this.userEmailLayout, (java.lang.String) null, userEmail);
            com.valnonex.android.utils.BindingAdapterKt.setImageUrl(this.userInterestLayout, (java.lang.String) null, userInterest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userResourcesGetStringR_string_user_full_nameUserFirstNameUserLastName);
            com.valnonex.android.utils.BindingAdapterKt.setImageUrl(this.userOrganizationLayout, (java.lang.String) null, userOrganization);
        }
        // The role text is written on its own mask, so it updates without touching the user views.
        if ((dirtyFlags & 0xdL) != 0) {

            com.valnonex.android.utils.BindingAdapterKt.setUserRole(this.userRole, viewModelUserDetailValueRoles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userDetail
        flag 1 (0x2L): user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
