/*
 * Runs the rider's main dashboard screen: a toolbar, a navigation drawer built from a custom menu,
 * and a tabbed pager. onCreate binds the views, runs dependency injection, attaches the injected
 * view model to the injected contract, then registers observers and builds the drawer and tabs.
 * Injection has to come before the attach call and the observers, because both use the injected
 * lateinit fields. From then on, LiveData on the contract drives the screen: it fills the drawer
 * header, shows dialogs, opens or locks the drawer, and navigates to login, trip history or
 * location. Menu clicks are dispatched by item id, and onDestroy detaches the view model.
 */
package com.mibeza.employee.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.booking.model.AppStoreForceUpdate
import app.booking.model.PickupDetails
import app.session.SessionPrefs
import app.common.CircleTransformation
import com.google.android.material.tabs.TabLayout
import com.squareup.picasso.Picasso
import com.mibeza.employee.core.BaseActivity
import com.mibeza.employee.ui.location.LocationActivity
import com.mibeza.employee.ui.login.LoginActivity
import com.mibeza.employee.ui.tripHistory.TripHistoryActivity
import com.mibeza.transportlibrary.network.contract.transport.TransportContract
import com.mibeza.transportlibrary.network.contract.transport.TransportView
import com.mibeza.transportlibrary.ui.customviews.navigationmenu.CustomFooterViewHolder
import com.mibeza.transportlibrary.ui.customviews.navigationmenu.CustomHeaderViewHolder
import com.mibeza.transportlibrary.ui.customviews.navigationmenu.CustomNavigationMenu
import com.mibeza.transportlibrary.ui.customviews.navigationmenu.MenuItem
import com.mibeza.transportlibrary.ui.customviews.navigationmenu.MenuItemListener
import com.mibeza.transportlibrary.ui.helpdesk.HelpDeskActivity
import com.mibeza.transportrider.R
import javax.inject.Inject

/**
 * Besides the activity callbacks, this class receives drawer menu clicks and item or spinner
 * selections through the two listener interfaces it implements.
 */
class DashboardActivity : BaseActivity(), DashboardListener, MenuItemListener {

    /**
     * Filled by getAppComponent().inject(this) in onCreate; reading any injected field before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dashboardViewModel: TransportView

    @Inject
    lateinit var dashboardDatabindingView: TransportContract

    @Inject
    lateinit var prefs: SessionPrefs

    /**
     * Assigned in setupNavigationMenu, not directly in onCreate, so the drawer helpers below only
     * work after that method has run.
     */
    lateinit var mDrawer: DrawerLayout

    lateinit var toolbar: Toolbar

    lateinit var cvNavigationMenu: CustomNavigationMenu

    lateinit var viewPager: ViewPager

    lateinit var tabLayout: TabLayout

    lateinit var llPager: LinearLayout

    /**
     * Menu item ids, matched in onMenuItemClick; they must stay distinct, since a when branch
     * takes the first id that matches.
     */
    private var homeItemId = 1

    private var tripHistoryItemId = 2

    private var helpDeskItemId = 3

    private var signOutItemId = 4

    private var locationItemId = 5


    /**
     * Launches the dashboard as the root of a fresh task: CLEAR_TASK together with NEW_TASK
     * removes every activity already in the task, so pressing back here leaves the app instead of
     * returning to the caller.
     */
    companion object launcher {
        fun start(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        viewPager = findViewById(R.id.viewpager)
        tabLayout = findViewById(R.id.tabs)
        llPager = findViewById(R.id.llPager)
        title = getString(R.string.home)
        // Injection must precede the next line, which calls into the injected view model.
        getAppComponent().inject(this)
        dashboardViewModel.attach(dashboardDatabindingView)
        observeViewModel()
        setupNavigationMenu()
        setupTabs()
    }


    /**
     * Detaches the contract before the activity is torn down.
     */
    override fun onDestroy() {
        dashboardViewModel.detach()
        super.onDestroy()
    }


    private fun observeViewModel() {

        // A null route sends the user to login; otherwise the drawer header is filled with
        // version, full name, LAN id, mobile and photo.
        dashboardDatabindingView.route.observe(this,
            Observer<PickupDetails> {
                if (it == null) {
                    LoginActivity.launcher.start(this)
                } else {
                    setVersionText()
                    setUserName("${it.firstName} ${it.lastName}")
                    setLanId(it.lanId)
                    setMobile(it.userMobile)
                    loadProfileImage(it.userPic)
                }
            })

        // True shows a "logging out" progress dialog, false hides it, and null is ignored.
        dashboardDatabindingView.isBusy.observe(this,
            Observer<Boolean> {
                if (it != null) {
                    if (it) {
                        val title = getString(R.string.please_wait)
                        val message = getString(R.string.logging_out)
                        showProgressDialog(title, message)
                    } else {
                        hideProgressDialog()
                    }
                }
            })


        // The emitted value is not inspected, so any emission, including false, opens the login
        // screen.
        dashboardDatabindingView.isError.observe(this, Observer<Boolean> {
            LoginActivity.launcher.start(this)
        })

        // Null messages are skipped; each non-null message is shown in an alert dialog.
        dashboardDatabindingView.errorMessage.observe(this, Observer<String> {
            it?.let { message ->
                showAlertDialog(message)
            }
        })

        // Treated as a navigation code: 1 rebuilds the tabs, 2 opens trip history, 4 opens login
        // and 5 opens location. Other values, including 3, do nothing, so emitting 5 starts
        // LocationActivity.
        dashboardDatabindingView.errorCode.observe(this, Observer<Int> {
            it?.let { errorCode ->
                when (errorCode) {
                    1 -> showTabs()

                    2 -> TripHistoryActivity.launcher.start(this)

                    4 -> LoginActivity.launcher.start(this)

                    5 -> LocationActivity.launcher.start(this)

                }
            }
        })

        // True opens the drawer and false closes it; null leaves it as it is.
        dashboardDatabindingView.isSuccess.observe(this, Observer<Boolean> {
            if (it != null) {
                if (it) {
                    openDrawer()
                } else {
                    closeDrawer()
                }
            }
        })


        // True locks the drawer closed, so it cannot be swiped open; false unlocks it.
        dashboardDatabindingView.isLoading2.observe(this, Observer<Boolean> {
            if (it != null) {
                if (it) {
                    lockDrawer()
                } else {
                    unlockDrawer()
                }
            }
        })

        dashboardDatabindingView.errorMessage.observe(this, Observer<String> {
            it?.let {
                showAlertDialog(it)
            }
        })

        // The !! assertion throws NullPointerException if a null event is emitted.
        dashboardDatabindingView.events.observe(this, Observer<AppStoreForceUpdate> {
            checkForAppUpdate(17, it!!)
        })
    }


    /**
     * Connects the toolbar's drawer icon to the drawer layout, then builds the menu that drives
     * onMenuItemClick.
     */
    private fun setupNavigationMenu() {

        mDrawer = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val drawerToggle =
            ActionBarDrawerToggle(
                this,
                mDrawer,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            )
        mDrawer.addDrawerListener(drawerToggle)
        // Brings the toolbar icon in line with the drawer's current open or closed state.
        drawerToggle.syncState()
        cvNavigationMenu = findViewById<View>(R.id.cvNavigationMenu) as CustomNavigationMenu
        val homeItem =
            MenuItem(
                homeItemId,
                R.drawable.ic_drawer_home,
                getString(R.string.home),
                true
            )
        val tripHistoryItem =
            MenuItem(
                tripHistoryItemId,
                R.drawable.ic_drawer_history,
                getString(R.string.trip_history),
                true
            )
        val helpDeskItem =
            MenuItem(
                helpDeskItemId,
                R.drawable.ic_drawer_help_desk,
                getString(R.string.help_desk),
                false
            )
        val locationItem =
            MenuItem(
                locationItemId,
                R.drawable.ic_location_v,
                getString(R.string.set_location),
                false
            )
        val signOutItem =
            MenuItem(
                signOutItemId,
                R.drawable.ic_drawer_signout,
                getString(R.string.sign_out),
                false
            )
        // The menu shows the items in the order they are added: home, trip history, help desk,
        // location, sign out.
        val menuItems = ArrayList<MenuItem>()
        menuItems.add(homeItem)
        menuItems.add(tripHistoryItem)
        menuItems.add(helpDeskItem)
        menuItems.add(locationItem)
        menuItems.add(signOutItem)
        // The menu receives the drawer and this activity as its listener before the item list is
        // set.
        cvNavigationMenu.setDrawerLayout(mDrawer)
        cvNavigationMenu.setListener(this)
        cvNavigationMenu.setMenuList(menuItems)
        cvNavigationMenu.setCustomHeaderItemViewHolder(object : CustomHeaderViewHolder {
            // Each time the menu binds its header, the view model's onRetry runs.
            override fun bind() {
                dashboardViewModel.onRetry()
            }
        })
        cvNavigationMenu.setCustomFooterItemViewHolder(object : CustomFooterViewHolder {
            override fun bind() {
                // Footer has no action
            }
        })
    }


    /**
     * Creates a new adapter on every call, so showTabs replaces the pager's pages rather than
     * reusing them.
     */
    private fun setupTabs() {
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.green))
        val adapter = TabPagerAdapter(supportFragmentManager)

        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)
        // Selects the second tab, index 1; if the adapter yields fewer than two tabs, getTabAt
        // returns null and nothing is selected.
        tabLayout.getTabAt(1)?.let {
            it.select()
        }
    }


    /**
     * Prompts for pickup and home locations when any of the four coordinates is null or exactly
     * "0". A missing user makes every safe call yield null, so the prompt shows. The comparison is
     * by string, so "0.0" counts as set. Because onResume calls this, the prompt returns on every
     * resume until all four values are set.
     */
    fun checkLocationSet() {
        if (prefs.getUser()?.nodalPointLatitude == null
            || prefs.getUser()?.nodalPointLatitude == "0"
            || prefs.getUser()?.nodalPointLongitude == null
            || prefs.getUser()?.nodalPointLongitude == "0"
            || prefs.getUser()?.homeLongitude == null
            || prefs.getUser()?.homeLongitude == "0"
            || prefs.getUser()?.homeLatitude == null
            || prefs.getUser()?.homeLatitude == "0"
        ) {
            showAlertDialog("Please set your Pickup/Home(Drop) location",
                positiveText = "Ok", title = "Location", positiveClickListener = object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        LocationActivity.launcher.start(this@DashboardActivity)
                    }
                })
        }


    }

    fun showTabs() {
        setupTabs()
    }

    fun setVersionText() {
        val tvAppVersion = findViewById<View>(R.id.tvAppVersion) as TextView
        // Fixed version string, not read from the package.
        tvAppVersion.text = "2.0.3"
    }

    fun setLanId(lanId: String?) {
        // The nullable lookup lets layouts without this view skip the text silently.
        val tvLanId = findViewById<TextView?>(R.id.tvLanId)
        if (tvLanId != null) tvLanId.text = getString(R.string.lan_id) + " : $lanId"
    }

    fun setUserName(userName: String?) {
        val tvUserName = findViewById<View>(R.id.tvUserName) as TextView
        tvUserName.text = userName
    }

    fun setMobile(mobile: String?) {
        // Builds a line of the form label, " : ", country prefix string, then the number.
        val tvMobile = findViewById<TextView?>(R.id.tvMobile)
        if (tvMobile != null) tvMobile.text =
            getString(R.string.mobile_no) + " : " + getString(R.string.indian_number) + mobile
    }

    /**
     * Loads the photo from the URL, showing the default avatar while it loads and when it fails,
     * and crops it to a circle whose radius comes from a dimension resource.
     */
    fun loadProfileImage(imageUrl: String?) {
        val circleTransformation = CircleTransformation(
            resources.getDimensionPixelSize(R.dimen.navigation_profile_pic_radius).toFloat()
        )
        val requestCreator = Picasso.get().load(imageUrl)
        requestCreator.placeholder(R.drawable.ic_user_profile_default)
        requestCreator.error(R.drawable.ic_user_profile_default)
        requestCreator.transform(circleTransformation)
        requestCreator.into(findViewById<View>(R.id.ivUserImage) as ImageView)
    }

    fun closeDrawer() {
        mDrawer.closeDrawer(GravityCompat.START)
    }

    fun openDrawer() {
        mDrawer.openDrawer(GravityCompat.START)
    }

    fun unlockDrawer() {
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun lockDrawer() {
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }


    /**
     * The home icon opens the drawer, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: android.view.MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            openDrawer()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An open navigation drawer (it opens at the start side) is closed first.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START)
        } else {
            // Pops the fragment back stack synchronously before checking what is left in the
            // flFragment container.
            val manager = supportFragmentManager
            manager.beginTransaction()
            manager.popBackStackImmediate()

            // With no fragment left, the default back action runs; otherwise the pager layout is
            // made visible again.
            if (supportFragmentManager.findFragmentById(R.id.flFragment) == null) {
                super.onBackPressed()
            } else {
                llPager.visibility = View.VISIBLE

            }

        }
    }

    /**
     * The no button is given no listener, so it only dismisses the dialog.
     */
    private fun showLogoutConfirmation() {
        showAlertDialog(getString(R.string.confirmation_logout),
            positiveText = getString(R.string.yes),
            positiveClickListener = View.OnClickListener {
                // The yes button only calls logout; signing out follows from whatever that
                // triggers in the view model.
                dashboardViewModel.logout()
            }, negativeButtonText = getString(R.string.no)
        )
    }

    /**
     * Sets the screen title and highlights the menu entry at the given position.
     */
    override fun onItemSelected(title: String, position: Int) {
        this.setTitle(title)
        cvNavigationMenu.selectItem(position)
    }

    /**
     * Closes the drawer before acting, then dispatches by id: home calls cancel on the contract,
     * sign out asks for confirmation, and the rest open their screens. Unknown ids do nothing.
     */
    override fun onMenuItemClick(menuItem: MenuItem) {
        val menuId = menuItem.id
        closeDrawer()
        when (menuId) {
            homeItemId -> dashboardDatabindingView.cancel()
            helpDeskItemId -> HelpDeskActivity.start(this)
            tripHistoryItemId -> TripHistoryActivity.launcher.start(this)
            signOutItemId -> showLogoutConfirmation()
            locationItemId -> LocationActivity.launcher.start(this)
        }
    }

    /**
     * Passes the selected spinner title to the view model.
     */
    override fun onSpinnerItemSelected(title: String?) {
        dashboardViewModel.setTitle(title)
    }

    /**
     * Asks the view model for the title again and re-runs the location check each time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        dashboardViewModel.getTitle()
        checkLocationSet()
    }

}
