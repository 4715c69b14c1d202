/*
 * Shows an about screen with a fixed version label and the time the installed package was last
 * updated, plus a toolbar whose up arrow acts as back. onCreate sets the layout before
 * setupToolbar and loadData because both look views up by id. The companion start launches it from
 * any Context.
 */
package com.valnonex.android.ui.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.TextView
import com.valnonex.android.R
import com.valnonex.android.utils.AppUtil
import me.yokeyword.fragmentation.SupportActivity

class AboutActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        setupToolbar()
        loadData()
    }

    private fun loadData() {
        findViewById<TextView>(R.id.tv_version).text = "1.0.0"
        // Flags of 0 ask only for basic package info; lastUpdateTime equals the first install time
        // when the app was never updated.
        val info = packageManager.getPackageInfo(packageName, 0)
        findViewById<TextView>(R.id.tv_date).text = AppUtil.formatInstallTime(info.lastUpdateTime)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves exactly like the system back button and consumes the event.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, AboutActivity::class.java)
            context.startActivity(starter)
        }
    }
}
