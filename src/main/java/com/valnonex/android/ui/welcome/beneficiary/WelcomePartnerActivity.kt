/*
 * Welcome screen with two choices: create a project in the "partner" role, or go to the partner
 * dashboard. Each click opens that screen through clickDelayed and then finishes this one, so back
 * never returns here.
 */
package com.valnonex.android.ui.welcome.beneficiary

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnonex.android.R
import com.valnonex.android.ui.createproject.CreateProjectActivity
import com.valnonex.android.ui.home.partner.DashboardPartnerActivity
import com.valnonex.android.utils.clickDelayed

import kotlinx.android.synthetic.main.activity_welcome_partner.*

import me.yokeyword.fragmentation.SupportActivity

class WelcomePartnerActivity : SupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_partner)

        tv_create_project.setOnClickListener {
            clickDelayed(it) {
                CreateProjectActivity.start(this, "partner")
                finish()
            }
        }

        tv_dashboard.setOnClickListener {
            clickDelayed(it) {
                DashboardPartnerActivity.start(this)
                finish()
            }
        }
    }

    companion object {
        /**
         * Passes no extras; the screen needs nothing from its caller.
         */
        fun start(context: Context) {
            val starter = Intent(context, WelcomePartnerActivity::class.java)
            context.startActivity(starter)
        }
    }
}
