/*
 * Hosts donor profile creation: start launches it, and a fresh launch loads DonorTypeFragment as
 * the root of fragment_container.
 */
package com.valnonex.android.ui.createprofile.donor

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnonex.android.R

import me.yokeyword.fragmentation.SupportActivity

class DonorSelectActivity : SupportActivity() {

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, DonorSelectActivity::class.java)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_create_donor)

    // On recreation the restored fragments come back on their own, so loading the root again would
    // add a duplicate.
    if (savedInstanceState == null) {
      loadRootFragment(R.id.fragment_container, DonorTypeFragment.newInstance())
    }
  }
}
