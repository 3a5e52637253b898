/*
 * A base activity that its subclasses extend. It records itself as currentContext once created. It
 * wraps its base context with ViewPump so that view inflation passes through the interceptors that
 * MyApplication installs. It handles two toolbar items: home closes the activity, and the search
 * item opens SearchActivity and then closes this one.
 */
package com.lanmerel.dreamyapp.activites

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.activities.search.SearchActivity

open class FullAppCompatActivity : AppCompatActivity() {
    @get:JvmName("currentContextValue")
    var currentContext: Activity? = null

    fun getCurrentContext(): Activity? = currentContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentContext = this
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_search) {
            startActivity(Intent(currentContext, SearchActivity::class.java))
            finish()

        }
        // Both handled items still fall through to super, so the value returned is whatever the
        // base class reports for the item.
        return super.onOptionsItemSelected(item)
    }

    open fun checkProduct() {

    }
}
