/*
 * Shows one driver's details. start puts a CabProfile into an intent under the key "driverDetail",
 * and onCreate reads it back into driverUser and the layout binding, then sets up the toolbar with
 * an up arrow. The call and message handlers act only when that profile is also a UserProfile with
 * a non-null mobile number.
 */
package com.mibeza.employee.ui.driverdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.booking.model.CabProfile
import app.booking.model.UserProfile
import app.databinding2.ProfileBaseBinding
import com.mibeza.employee.core.BaseActivity
import com.mibeza.transportrider.R

class DriverProfileActivity : BaseActivity() {

    private var binding: ProfileBaseBinding? = null
    private var driverUser: CabProfile? = null

    // Set through DriverProfileActivityMembersInjector.
    lateinit var mapView: app.map.MapView
    lateinit var mapPresenter: app.map.MapPresenter
    lateinit var sessionPrefs: app.session.SessionPrefs
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_driver_profile)
        // The extra must be present and be a CabProfile; a missing extra makes this non-null cast
        // throw and ends onCreate.
        driverUser = intent.getSerializableExtra("driverDetail") as CabProfile
        binding?.setProfileModel(intent.getSerializableExtra("driverDetail") as CabProfile)
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        title = getString(R.string.driver_details)
        // setSupportActionBar has just run, so the action bar is expected to be non-null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The up arrow is handled above, but the return value still comes from super rather than
        // true.
        return super.onOptionsItemSelected(item)
    }

    fun onCallClick(view: View) {
        (driverUser as? UserProfile)?.userMobile?.let { dialNumber(it) }
    }

    fun onMessageClick(view: View) {
        (driverUser as? UserProfile)?.userMobile?.let { sendSms(it) }
    }

    companion object {
        fun start(context: Context, driverDetail: CabProfile) {
            val intent = Intent(context, DriverProfileActivity::class.java)
            intent.putExtra("driverDetail", driverDetail)
            context.startActivity(intent)
        }
    }
}
