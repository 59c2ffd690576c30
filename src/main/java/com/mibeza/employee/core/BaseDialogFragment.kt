/*
 * Base fragment that hands subclasses the dependency component, shows alerts through
 * CustomAlertDialog, and closes open dialogs when the fragment pauses. The latest alert is kept in
 * alertDialog so that onPause can dismiss it. Because each showAlertDialog call overwrites that
 * reference, onPause dismisses only the newest alert.
 */
package com.mibeza.employee.core

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.base.BaseApp
import app.base.BaseFragment
import app.di.AppComponent
import app.ui.dialog.CustomAlertDialog
import com.mibeza.transportrider.R

open class BaseDialogFragment : BaseFragment() {

        open val appComponent: AppComponent
            get() = ((context?.applicationContext as BaseApp).session as AppComponent?)!!

        private var alertDialog: AlertDialog? = null

        fun showAlertDialog(message: String, messageColor: Int = 0, positiveText: String = getString(R.string.OK), positiveListener: View.OnClickListener? = null, negativeText: String? = null, negativeListener: View.OnClickListener? = null) {
            // context!! throws when the fragment is not attached, so call this only while it is
            // attached to an activity.
            val builder = CustomAlertDialog(context!!)
            builder.setMessage(message)
            builder.setMessageColor(messageColor)
            builder.setPositiveButton(positiveText, positiveListener)
            builder.setNegativeButton(negativeText, negativeListener)
            alertDialog = builder.show()
        }

    override fun onPause() {
        // progressDialog comes from BaseFragment. Both dialogs are dismissed before super.onPause,
        // so neither stays on screen while the fragment is paused.
        if (progressDialog != null) {
            progressDialog!!.dismiss()
        }
        if (alertDialog != null)
{
     alertDialog!!.dismiss() }
            super.onPause()
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }

        override fun onAttach(context: Context) {

            super.onAttach(context)
        }
}
