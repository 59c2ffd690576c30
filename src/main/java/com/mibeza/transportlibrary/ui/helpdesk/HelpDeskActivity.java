/*
 * Runs the help desk screen: it sets the toolbar and on-screen title to the help desk string and
 * makes three rows clickable. Each row passes a different string resource to dialNumber, which
 * comes from the base activity. Views are found through a lazily built cache keyed by view id. The
 * back key and the toolbar's up arrow both go through onBackPressed, and the static start or
 * Companion.start opens the screen from any Context.
 */
package com.mibeza.transportlibrary.ui.helpdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.model.LatLng;

import app.res.LayoutIds;
import app.res.StringRes;
import app.res.ViewIds;
import app.base.BaseLocationActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class HelpDeskActivity extends BaseLocationActivity {
    @Override
    public void onLocationChanged(LatLng latlong, float speed) {
        // Location updates are not used on this screen.
    }

    /**
     * Maps view ids to views; it stays null until the first lookup.
     */
    private HashMap _$_findViewCache;

    /**
     * A miss calls findViewById and stores whatever it returns. A null result is stored too, but
     * the next get returns null again, so a missing view is looked up afresh each time rather than
     * cached.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_help_desk);
        Toolbar tlbHelpDesk = (Toolbar)findViewById(ViewIds.toolbar);
        setSupportActionBar(tlbHelpDesk);
        tlbHelpDesk.setTitle(getString(StringRes.help_desk));
        // Clears the activity title so the action bar shows no default text; the visible title is
        // set on tvScreenTitle instead.
        setTitle("");
        TextView tvScreenTitle = (TextView)_$_findCachedViewById(ViewIds.tvScreenTitle);
        tvScreenTitle.setText(this.getString(StringRes.help_desk));
        ActionBar supportActionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is only enabled when a bar exists.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((ConstraintLayout)_$_findCachedViewById(ViewIds.lPrimary)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The number is read from resources on each click, not captured once in onCreate.
                HelpDeskActivity.this.dialNumber(HelpDeskActivity.this.getString(StringRes.help_desk_primary));
            }
        });
        ((ConstraintLayout)_$_findCachedViewById(ViewIds.lSecondary)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpDeskActivity.this.dialNumber(HelpDeskActivity.this.getString(StringRes.help_deck_secondary));
            }
        });
        ((ConstraintLayout)_$_findCachedViewById(ViewIds.lShiftChange)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                HelpDeskActivity.this.dialNumber(HelpDeskActivity.this.getString(StringRes.help_desk_shift_in_change));
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same path as the back key, and returning true marks the
        // navigation as handled.
        this.onBackPressed();
        return true;
    }

    public static final class Companion {
        public final void start(Context context) {
            Intent intent = new Intent(context, HelpDeskActivity.class);
            context.startActivity(intent);
        }

        private Companion() {
        }

        /**
         * Takes a marker argument that is ignored and only delegates to the private constructor;
         * the shared instance below passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final HelpDeskActivity.Companion Companion = new HelpDeskActivity.Companion(null);

    /**
     * Lets Java callers write HelpDeskActivity.start(context) instead of going through Companion.
     */
    public static final void start(Context context) {
        Companion.start(context);
    }
}
