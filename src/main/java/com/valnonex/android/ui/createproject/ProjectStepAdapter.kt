/*
 * Adapts the create-project steps to a FragmentPagerAdapter on the given FragmentManager, and
 * exposes the CreateProjectViewModel it was built with as a public property.
 */
package com.valnonex.android.ui.createproject

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ProjectStepAdapter(fm: FragmentManager, val mViewModel: CreateProjectViewModel): FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        TODO("not implemented")
    }

    override fun getItem(position: Int): Fragment {
        TODO("not implemented")
    }

}
