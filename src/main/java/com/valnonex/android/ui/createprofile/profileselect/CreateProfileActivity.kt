/*
 * Opens the profile-select screen. start launches this activity, and onCreate sets the
 * activity_create_donor layout and puts ProfileSelectFragment into its fragment_container.
 */
package com.valnonex.android.ui.createprofile.profileselect

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnonex.android.R

import me.yokeyword.fragmentation.SupportActivity

class CreateProfileActivity : SupportActivity() {

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, CreateProfileActivity::class.java)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment's layout holds the toolbar that it sets as this activity's action bar.
    setContentView(R.layout.activity_create_donor)

    // After recreation the fragment manager restores the fragment already in the container, so
    // loading it again would add a second copy.
    if (savedInstanceState == null) {
      loadRootFragment(R.id.fragment_container, ProfileSelectFragment.newInstance())
    }
  }
}
