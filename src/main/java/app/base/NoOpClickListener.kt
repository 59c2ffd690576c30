package app.base

import android.view.View

/** Click listener that does nothing. */
internal object NoOpClickListener : View.OnClickListener {
    /**
     * Used where a button must appear but needs no action.
     */
    override fun onClick(view: View?) {}
}
