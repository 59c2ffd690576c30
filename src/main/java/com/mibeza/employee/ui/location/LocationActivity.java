/*
 * Lets the user pick either a pickup point or a home location, shows the saved point for that
 * choice on a map, and stores a new point for it. onCreate inflates the layout, injects
 * dependencies, attaches the presenter to its view model, subscribes to the view model's LiveData,
 * requests the map asynchronously and wires up the radio group and the update button. onMapReady
 * then configures the map and shows any saved pickup point. showLocation clears the map, drops a
 * marker, moves the camera, updates the coordinate label and passes the point to
 * setLatitude/setLongitude. The update button reads those values back through
 * getLatitude/getLongitude, writes them into the stored user profile and asks the presenter to
 * update the location.
 */
package com.mibeza.employee.ui.location;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mibeza.employee.core.BaseActivity;
import com.mibeza.transportrider.R;

import app.res.ViewIds;
import app.base.BaseLocationActivity;
import app.booking.model.UserProfile;
import app.databinding2.LocationBaseBinding;
import app.location.LocationPresenter;
import app.location.LocationView;
import app.mvp.loading.LoadingState;
import app.mvp.loading.Presenter;
import app.session.SessionPrefs;
import app.ui.binding.ProfileHandler;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LocationActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Id of the checked radio button, set by the radio group listener. The update button saves
     * nothing while it matches neither R.id.rbPickup nor R.id.rbHome, which includes its starting
     * value of 0.
     */
    private int selectedId;
    @Inject
    public LocationPresenter viewModel;
    @Inject
    public LocationView databindingModel;
    @Inject
    public ProfileHandler listBinding;
    /**
     * Holds the stored UserProfile. The map and the radio listener read saved coordinates from it,
     * and the update button writes the edited profile back.
     */
    @Inject public SessionPrefs prefs;

    /**
     * Null until onMapReady runs; showLocation throws a NullPointerException if it is called
     * before then.
     */
    private GoogleMap mMap;
    /**
     * Replaced by the stored user on every update click, so this empty profile is only seen if the
     * getter runs before the first click.
     */
    private UserProfile locationInfo = new UserProfile();

    public final UserProfile getLocationInfo() {
        return locationInfo;
    }

    public final void setLocationInfo(UserProfile info) {
        Intrinsics.checkParameterIsNotNull(info, "<set-?>");
        locationInfo = info;
    }

    /**
     * Returns the injected handler, or throws UninitializedPropertyAccessException when injection
     * has not run yet. getPrefs and getViewModel below follow the same pattern.
     */
    public final ProfileHandler getListBinding() {
        ProfileHandler profileHandler = listBinding;
        if (profileHandler != null) {
            return profileHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listBinding");
        throw null;
    }

    public final SessionPrefs getPrefs() {
        SessionPrefs sessionPrefs = prefs;
        if (sessionPrefs != null) {
            return sessionPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    public final LocationPresenter getViewModel() {
        LocationPresenter locationPresenter = viewModel;
        if (locationPresenter != null) {
            return locationPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * Shared entry point for opening the screen. The no-argument constructor is private, so start
     * is reached through this instance.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {

        /**
         * Uses an explicit intent with no extras; the screen reads everything it shows from
         * SessionPrefs.
         */
        public final void start(BaseActivity baseActivity) {
            Intrinsics.checkParameterIsNotNull(baseActivity, "activity");
            baseActivity.startActivity(new Intent(baseActivity, LocationActivity.class));
        }

        private Launcher() {
        }

        /**
         * The marker argument is ignored; the static field passes null.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Registers five observers with this activity as lifecycle owner, so they stop receiving
     * values once it is destroyed. If databindingModel was not injected the method returns without
     * observing anything, which is why onCreate calls it only after inject.
     */
    private final void observeViewModel() {
        if (databindingModel != null) {
            LocationView loadingState = databindingModel;
            if (loadingState == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databindingModel");
                throw null;
            }
            // A null stream is skipped rather than observed.
            LiveData<String> showLoading = loadingState.getShowLoading();
            if (showLoading != null) {
                showLoading.observe(this, new Observer<String>() {
                    @Override
                    public final void onChanged(String str) {
                        // The emitted value is ignored; any emission shows the same fixed progress
                        // dialog.
                        showProgressDialog("GPS Location", "Updating GPS Location...");
                    }
                });
            }
            LocationView loadingState2 = databindingModel;
            if (loadingState2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databindingModel");
                throw null;
            }
            LiveData<String> hideLoading = loadingState2.getHideLoading();
            if (hideLoading != null) {
                hideLoading.observe(this, new Observer<String>() {
                    @Override
                    public final void onChanged(String str) {
                        hideProgressDialog();
                    }
                });
            }
            LocationView loadingState3 = databindingModel;
            if (loadingState3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databindingModel");
                throw null;
            }
            LiveData<String> successMessage = loadingState3.getSuccessMessage();
            if (successMessage != null) {
                successMessage.observe(this, new Observer<String>() {
                    @Override
                    public final void onChanged(String str) {
                        // Null values are skipped. Non-null text is shown as an alert that has
                        // only the OK label set.
                        if (str != null) {
                            showAlertDialog(str, null, null, 0, getString(R.string.OK), null, null, null, false);
                        }
                    }
                });
            }
            LoadingState loadingState4 = databindingModel;
            if (loadingState4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databindingModel");
                throw null;
            }
            // Title values are shown as an alert, the same way as success messages, not as the
            // screen title.
            LiveData<String> title = loadingState4.getTitle();
            if (title != null) {
                title.observe(this, new Observer<String>() {
                    @Override
                    public final void onChanged(String str) {
                        if (str != null) {
                            showAlertDialog(str, null, null, 0, getString(R.string.OK), null, null, null, false);
                        }
                    }
                });
            }
            LoadingState loadingState5 = databindingModel;
            if (loadingState5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databindingModel");
                throw null;
            }
            LiveData<String> message = loadingState5.getMessage();
            if (message != null) {
                message.observe(this, new Observer<String>() {
                    @Override
                    public final void onChanged(String str) {
                        ProfileHandler listBinding = getListBinding();
                        // Forwards the value as is, null included, into the handler's status
                        // field.
                        listBinding.getStatus().set(str);
                    }
                });
            }
        }
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedView(int i) {
        // Creates the cache on the first lookup. A null result from findViewById is stored as
        // well, but get then returns null, so the next call looks the view up again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final int getSelectedId() {
        return this.selectedId;
    }

    public final void setSelectedId(int i) {
        this.selectedId = i;
    }

    /**
     * Keyed by view id; null until the first findCachedView call.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates activity_location through data binding. Views are then reached by id through
        // findViewById and findCachedView.
        LocationBaseBinding profileBinding =
                (LocationBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_location);
        Intrinsics.checkExpressionValueIsNotNull(profileBinding, "DataBindingUtil.setConte\u2026layout.activity_location)");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar before its title is set and before
        // getSupportActionBar is used below.
        setSupportActionBar(toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        toolbar.setTitle(getString(R.string.set_location));
        setTitle(getString(R.string.set_location));
        TextView tvScreenTitle = (TextView) findCachedView(ViewIds.tvScreenTitle);
        Intrinsics.checkExpressionValueIsNotNull(tvScreenTitle, "tvScreenTitle");
        tvScreenTitle.setText(getString(R.string.set_location));
        // Must run before anything reads prefs, viewModel or databindingModel. The title setup
        // above does not need them.
        getAppComponent().inject(this);

        SessionPrefs sessionPrefs = prefs;
        if (sessionPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Refreshed before the map callback and the radio listener read the stored user.
        sessionPrefs.refresh();

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The presenter is attached only when it was injected. A missing view model throws
        // instead.
        if (viewModel != null) {
            Presenter<LocationView> presenter = viewModel;
            LocationView model = databindingModel;
            if (model == null) {
                Intrinsics.throwUninitializedPropertyAccessException("databindingModel");
                throw null;
            }
            presenter.attach(model);
        }

        // Observers are registered after the presenter is attached.
        observeViewModel();
        // The layout must contain the map fragment, or a NullPointerException is thrown.
        // getMapAsync later calls onMapReady on this activity.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (supportMapFragment == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        supportMapFragment.getMapAsync(this);

        ((RadioGroup) findCachedView(ViewIds.tlLocation)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int i) {
                Intrinsics.checkExpressionValueIsNotNull(group, "group");
                // Stored before any early return, so the update button uses the new choice even
                // when no point is saved for it.
                setSelectedId(group.getCheckedRadioButtonId());

                LatLng latLng;
                // Any id other than rbPickup takes the home branch, including -1 when nothing is
                // checked.
                if (group.getCheckedRadioButtonId() == R.id.rbPickup) {
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbPickup)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(LocationActivity.this, R.drawable.pickup_h_icon), null, null, null);
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbHome)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(LocationActivity.this, R.drawable.drop_n_icon), null, null, null);
                    RadioButton radioButton = (AppCompatRadioButton) findCachedView(ViewIds.rbPickup);
                    Intrinsics.checkExpressionValueIsNotNull(radioButton, "rbPickup");
                    radioButton.setBackground(ContextCompat.getDrawable(LocationActivity.this, R.drawable.red_selector_common_btn));
                    radioButton = (AppCompatRadioButton) findCachedView(ViewIds.rbHome);
                    Intrinsics.checkExpressionValueIsNotNull(radioButton, "rbHome");
                    radioButton.setBackground(ContextCompat.getDrawable(LocationActivity.this, R.drawable.gray_bordered_selector_common_btn));
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbPickup)).setTextColor(ContextCompat.getColor(LocationActivity.this, R.color.white_pure));
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbHome)).setTextColor(ContextCompat.getColor(LocationActivity.this, R.color.text_black));

                    // Reads the saved pickup coordinates, longitude first. A missing user or null
                    // field throws a NullPointerException that is caught below. A blank field
                    // returns early. Either way the map is left unchanged: for example, latitude
                    // "12.5" with longitude "" returns here.
                    try {
                        UserProfile user = getPrefs().getUser();
                        String value = user != null ? user.getNodalPointLongitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.isBlank(value)) {
                            return;
                        }
                        user = getPrefs().getUser();
                        value = user != null ? user.getNodalPointLatitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.isBlank(value)) {
                            return;
                        }
                        user = getPrefs().getUser();
                        value = user != null ? user.getNodalPointLatitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // parseDouble throws NumberFormatException for non-numeric text, which the
                        // same catch absorbs.
                        double latitude = Double.parseDouble(value);
                        user = getPrefs().getUser();
                        value = user != null ? user.getNodalPointLongitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        double longitude = Double.parseDouble(value);
                        latLng = new LatLng(latitude, longitude);
                    } catch (Exception exception) {
                        // Any failure leaves the map and label as they were; the button styling
                        // above has already been applied.
                        return;
                    }
                } else {
                    // Mirrors the pickup branch with the highlight swapped onto the home button.
                    RadioButton radioButton = (AppCompatRadioButton) findCachedView(ViewIds.rbHome);
                    Intrinsics.checkExpressionValueIsNotNull(radioButton, "rbHome");
                    radioButton.setBackground(ContextCompat.getDrawable(LocationActivity.this, R.drawable.red_selector_common_btn));
                    radioButton = (AppCompatRadioButton) findCachedView(ViewIds.rbPickup);
                    Intrinsics.checkExpressionValueIsNotNull(radioButton, "rbPickup");
                    radioButton.setBackground(ContextCompat.getDrawable(LocationActivity.this, R.drawable.gray_bordered_selector_common_btn));
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbPickup)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(LocationActivity.this, R.drawable.pickup_n_icon), null, null, null);
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbHome)).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(LocationActivity.this, R.drawable.drop_h_icon), null, null, null);
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbHome)).setTextColor(ContextCompat.getColor(LocationActivity.this, R.color.white_pure));
                    ((AppCompatRadioButton) findCachedView(ViewIds.rbPickup)).setTextColor(ContextCompat.getColor(LocationActivity.this, R.color.text_black));
                    // Same checks as the pickup branch, using the home fields and checking
                    // latitude first.
                    try {
                        UserProfile user = getPrefs().getUser();
                        String value = user != null ? user.getHomeLatitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.isBlank(value)) {
                            return;
                        }
                        user = getPrefs().getUser();
                        value = user != null ? user.getHomeLongitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        if (StringsKt.isBlank(value)) {
                            return;
                        }
                        user = getPrefs().getUser();
                        value = user != null ? user.getHomeLatitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        double latitude = Double.parseDouble(value);
                        user = getPrefs().getUser();
                        value = user != null ? user.getHomeLongitude() : null;
                        if (value == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        double longitude = Double.parseDouble(value);
                        latLng = new LatLng(latitude, longitude);
                    } catch (final Exception exception) {
                        return;
                    }
                }
                // Exceptions from showLocation are swallowed. This includes the
                // NullPointerException it throws when the map is not ready yet, for example when
                // the initial setChecked fires this listener before onMapReady.
                try {
                    showLocation(latLng);
                } catch (Exception exception) {
                }
            }
        });

        ((Button) findCachedView(ViewIds.btnUpdateLocation)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A stored user is required; without one a NullPointerException is thrown.
                UserProfile user = getPrefs().getUser();
                if (user == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Later edits apply to the stored user object now held in locationInfo.
                setLocationInfo(user);

                // A value at or below 0.0 on either axis counts as no fix. For example, latitude
                // 12.97 with longitude 0.0 shows the toast and saves nothing.
                if (getLatitude() <= 0.0 || getLongitude() <= 0.0) {
                    showToast("GPS did not found, please try again");
                    return;
                }
                // Only the coordinate pair of the selected option is overwritten; the other pair
                // keeps its stored values.
                if (getSelectedId() == R.id.rbPickup) {
                    getLocationInfo().setNodalPointLatitude(String.valueOf(getLatitude()));
                    getLocationInfo().setNodalPointLongitude(String.valueOf(getLongitude()));
                } else if (getSelectedId() == R.id.rbHome) {
                    getLocationInfo().setHomeLatitude(String.valueOf(getLatitude()));
                    getLocationInfo().setHomeLongitude(String.valueOf(getLongitude()));
                } else {
                    return;
                }

                // The profile is saved to prefs first, and only then is the presenter asked to
                // update.
                getPrefs().setUser(getLocationInfo());
                getViewModel().updateLocation();
            }
        });

        RadioButton rbPickup = (AppCompatRadioButton) findCachedView(ViewIds.rbPickup);
        Intrinsics.checkExpressionValueIsNotNull(rbPickup, "rbPickup");
        // Placed after the listener is registered, so checking pickup fires it (when the button
        // was not already checked). That sets selectedId and the styling. Moved above the
        // listener, selectedId would stay 0 and the update button would do nothing.
        rbPickup.setChecked(true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        mMap = googleMap;
        // Map settings and the default camera are applied before the saved pickup point, if any,
        // is shown.
        setupMap();
        // Shows the saved pickup point, if one is stored.
        try {
            // Uses the same blank and null checks as the radio listener's pickup branch. Any
            // failure leaves the map at its default view.
            UserProfile user = getPrefs().getUser();
            String value = user != null ? user.getNodalPointLongitude() : null;
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (StringsKt.isBlank(value)) {
                return;
            }
            user = getPrefs().getUser();
            value = user != null ? user.getNodalPointLatitude() : null;
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (StringsKt.isBlank(value)) {
                return;
            }
            user = getPrefs().getUser();
            value = user != null ? user.getNodalPointLatitude() : null;
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            double latitude = Double.parseDouble(value);
            user = getPrefs().getUser();
            value = user != null ? user.getNodalPointLongitude() : null;
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            double longitude = Double.parseDouble(value);
            showLocation(new LatLng(latitude, longitude));
        } catch (Exception exception) {
        }
    }

    /**
     * Requires mMap, so it throws a NullPointerException before onMapReady; callers other than the
     * map listeners catch this. Clearing the map first means at most one marker is shown at a
     * time.
     */
    public final void showLocation(LatLng latLng) {
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // The title uses the full double text, unlike the rounded label below.
        markerOptions.title(String.valueOf(latLng.latitude) + " : " + latLng.longitude);
        GoogleMap googleMap = mMap;
        if (googleMap != null) {
            googleMap.clear();
            googleMap = mMap;
            if (googleMap != null) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                googleMap = mMap;
                if (googleMap != null) {
                    // The minimum zoom stays in effect for all later camera moves, so after the
                    // first call the map can no longer zoom out to the default view.
                    googleMap.setMinZoomPreference(16.0f);
                    googleMap = mMap;
                    if (googleMap != null) {
                        googleMap.addMarker(markerOptions);
                        // The update button and the my-location button read the point back through
                        // getLatitude/getLongitude.
                        setLatitude(latLng.latitude);
                        setLongitude(latLng.longitude);
                        googleMap = mMap;
                        if (googleMap != null) {
                            CameraPosition.Builder builder = new CameraPosition.Builder();
                            builder.target(latLng);
                            builder.zoom(20.0f);
                            // Replaces the earlier plain camera move with the same target at zoom
                            // 20.
                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(builder.build()));
                            // Shows at most six decimals with trailing zeros dropped. CEILING
                            // rounds up, so 12.9715987 becomes "12.971599" and 77.5 stays "77.5".
                            DecimalFormat df = new DecimalFormat("#.######");
                            df.setRoundingMode(RoundingMode.CEILING);

                            TextView tvLocation = (TextView) findCachedView(ViewIds.tvLocation);
                            Intrinsics.checkExpressionValueIsNotNull(tvLocation, "tvLocation");
                            tvLocation.setText(df.format(latLng.latitude).toString() + " : " + df.format(latLng.longitude));
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Does nothing if the map is not set. Otherwise it enables zoom controls, hides the map
     * toolbar and animates to a fixed default view. My-location features, map taps and the button
     * listener are turned on only when startLocationUpdates(false) returns true.
     */
    private final void setupMap() {
        GoogleMap googleMap = this.mMap;
        if (googleMap == null) {
            return;
        }
        UiSettings uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "mMap!!.uiSettings");
        uiSettings.setZoomControlsEnabled(true);
        googleMap = this.mMap;
        if (googleMap == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        uiSettings = googleMap.getUiSettings();
        Intrinsics.checkExpressionValueIsNotNull(uiSettings, "mMap!!.uiSettings");
        uiSettings.setMapToolbarEnabled(false);
        googleMap = this.mMap;
        if (googleMap == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Fixed default target at zoom 4.5, used until a saved or tapped point is shown.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.7679, 78.8718), 4.5f));

        try {
            // setMyLocationEnabled throws SecurityException when location permission is missing;
            // that case is logged below instead of crashing.
            if (this.startLocationUpdates(false)) {
                googleMap = this.mMap;
                if (googleMap == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                googleMap.setMyLocationEnabled(true);
                googleMap = this.mMap;
                if (googleMap == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                uiSettings = googleMap.getUiSettings();
                Intrinsics.checkExpressionValueIsNotNull(uiSettings, "mMap!!.uiSettings");
                uiSettings.setMyLocationButtonEnabled(true);
                googleMap = this.mMap;
                if (googleMap == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Tapping the map selects a point only in this branch.
                googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public final void onMapClick(LatLng latLng) {
                        Intrinsics.checkExpressionValueIsNotNull(latLng, "latLng");
                        showLocation(latLng);
                    }
                });
                TextView tvLocation = (TextView) findCachedView(ViewIds.tvLocation);
                Intrinsics.checkExpressionValueIsNotNull(tvLocation, "tvLocation");
                // Matches the default camera target, but setLatitude is not called, so the update
                // button still sees the previous values.
                tvLocation.setText("21.7679 : 78.8718");
                googleMap = this.mMap;
                if (googleMap == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                    @Override
                    public final boolean onMyLocationButtonClick() {
                        // Returning true consumes the click, so the map's own centring does not
                        // run; the point comes from getLatitude/getLongitude instead.
                        showLocation(new LatLng(getLatitude(), getLongitude()));
                        return true;
                    }
                });
            } else {
                googleMap = this.mMap;
                if (googleMap == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Without location updates, both the location layer and its button are turned off.
                googleMap.setMyLocationEnabled(false);
                googleMap = this.mMap;
                if (googleMap == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                uiSettings = googleMap.getUiSettings();
                Intrinsics.checkExpressionValueIsNotNull(uiSettings, "mMap!!.uiSettings");
                uiSettings.setMyLocationButtonEnabled(false);
            }
        } catch (SecurityException exception) {
            Log.e("Exception: %s", exception.getMessage());
        }
    }

    @Override
    public void onLocationChanged(LatLng location, float bearing) {
        Intrinsics.checkParameterIsNotNull(location, "location");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through onBackPressed and returns true to mark the event
        // as handled.
        onBackPressed();
        return true;
    }
}
