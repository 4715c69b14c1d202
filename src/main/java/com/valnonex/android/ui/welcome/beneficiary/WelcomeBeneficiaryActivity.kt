/*
 * Welcome screen with two choices, the dashboard or the project detail screen. Each choice opens
 * the chosen screen and then finishes itself, so back does not return here. The project id given
 * to start travels as an intent extra and is passed on to the project screen.
 */
package com.valnonex.android.ui.welcome.beneficiary

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valnonex.android.R
import com.valnonex.android.ui.home.beneficiary.DashboardBeneficiaryActivity
import com.valnonex.android.ui.projectdetail.ProjectDetailActivity
import com.valnonex.android.utils.clickDelayed

import kotlinx.android.synthetic.main.activity_welcome_beneficiary.*

import me.yokeyword.fragmentation.SupportActivity

class WelcomeBeneficiaryActivity : SupportActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome_beneficiary)


        tv_dashboard.setOnClickListener {
            clickDelayed(it) {
                DashboardBeneficiaryActivity.start(this)
                finish()
            }
        }

        tv_project.setOnClickListener {
            clickDelayed(it) {
                // Reads back the id that start stored under EXTRA_PROJECT_ID and opens the project
                // in the "beneficiary" role, marked as not opened from the dashboard.
                ProjectDetailActivity.start(this, intent.getStringExtra(EXTRA_PROJECT_ID), "beneficiary", openFromDashBoard = false)
                finish()
            }
        }
    }

    companion object {
        /**
         * Key shared by start, which writes the id, and the project button, which reads it.
         */
        const val EXTRA_PROJECT_ID = "extra_project_id"

        fun start(context: Context, projectId: String) {
            val starter = Intent(context, WelcomeBeneficiaryActivity::class.java).apply {
                putExtra(EXTRA_PROJECT_ID, projectId)
            }
            context.startActivity(starter)
        }
    }

}
