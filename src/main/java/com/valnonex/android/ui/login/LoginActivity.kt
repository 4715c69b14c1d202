/*
 * Hosts the login flow. start launches it, and onCreate puts LoginChooserFragment into the
 * fragment_container of the same activity_create_donor layout that profile creation uses.
 * onActivityResult passes each result on to whichever fragment is in that container at the time.
 */
package com.valnonex.android.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment

import com.valnonex.android.R
import com.valnonex.android.ui.login.chooser.LoginChooserFragment

import me.yokeyword.fragmentation.SupportActivity

class LoginActivity : SupportActivity() {

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, LoginActivity::class.java)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_create_donor)

    // Only on a fresh start, because a recreated activity gets its fragment back from the fragment
    // manager.
    if (savedInstanceState == null) {
      loadRootFragment(R.id.fragment_container, LoginChooserFragment.newInstance())
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Google sign-in answers this activity; the fragment in the container waits for it.
    val f: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
    // With an empty container f is null, and the result reaches no fragment.
    f?.onActivityResult(requestCode, resultCode, data)
  }
}
