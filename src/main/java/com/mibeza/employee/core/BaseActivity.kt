/*
 * Base screen that hands subclasses the app's dependency component and cached user, and shows
 * titles in a custom toolbar TextView. Both lookups cast the Application object, so it must be a
 * TransportApplication whose session was set in its onCreate.
 */
package com.mibeza.employee.core

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.BaseApp
import app.base.BaseLocationActivity
import app.booking.model.PickupDetails
import app.di.AppComponent
import com.google.android.gms.maps.model.LatLng
import com.mibeza.transportrider.R

open class BaseActivity : BaseLocationActivity() {
    open fun getAppComponent(): AppComponent {
        // The forced !! throws if the application's session has not been set yet.
        return ((application as BaseApp).session as AppComponent?)!!
    }

    fun getSession(): PickupDetails? {
        return (application as TransportApplication).getCachedUser()
    }

    override fun setTitle(titleId: Int) {
        // Layouts without a toolbar or tvScreenTitle are allowed, because each lookup is
        // null-checked and skipped when missing.
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        if (toolBar != null) {
            setSupportActionBar(toolBar)
        }

        val titleView = findViewById<TextView>(R.id.tvScreenTitle)
        if (titleView != null) {
            titleView.text = getText(titleId)
        }
    }

    override fun setTitle(title: CharSequence?) {
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        if (toolBar != null) {
            setSupportActionBar(toolBar)
            // Hides the action bar's own title, so the text appears only once, in tvScreenTitle.
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        val titleView = findViewById<TextView>(R.id.tvScreenTitle)
        if (titleView != null) {
            titleView.text = title
        }
    }

    override fun onLocationChanged(location: LatLng, bearing: Float) {

    }
}
