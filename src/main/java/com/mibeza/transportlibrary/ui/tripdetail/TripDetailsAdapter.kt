/*
 * Feeds a RecyclerView with a mixed list in which TripBooking entries show as pickup-location rows
 * and other entries as Rider rows. getItemViewType picks a layout id from the item's class, and
 * onCreateViewHolder inflates the matching data-binding class for that id. onBindViewHolder casts
 * the holder's binding back and hands it to one of the bind methods. Rider rows can join a
 * multi-select mode, where selectionActive, selectedCount and each Rider's isSelected flag are
 * state shared by the click listeners. Each change is reported through TripInteractor, and turning
 * selectionActive off resets the count to zero.
 */
package com.mibeza.transportlibrary.ui.tripdetail

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.res.AppColors
import app.res.LayoutIds
import app.common.AppConstants
import com.mibeza.employee.core.BaseActivity
import app.ui.binding.ItemStatusBinding
import app.ui.binding.ProfileItemBinding as ItemTripEmployeeIdBinding
import app.ui.binding.TripDetailsBinding as ItemTripPickupLocationBinding
import app.booking.model.KeyValueEntry
import app.booking.model.Rider
import app.booking.model.TripBooking

/**
 * Adapter for displaying the trip's pickup locations and riders
 */
class TripDetailsAdapter(context: Context,private val pickupProvider: KeyValueEntry?, items: ArrayList<Any>?, private val tripInteractor: TripInteractor) : androidx.recyclerview.widget.RecyclerView.Adapter<TripDetailsAdapter.BindingViewHolder>() {


    /**
     * Kept so the avatar click handlers can cast it to BaseActivity to place a call, so the
     * adapter must be built with such an activity as its context.
     */
    private val context: Context = context
    /**
     * Created once from the constructor context and reused for every inflation in
     * onCreateViewHolder.
     */
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Public and mutable; getItemCount treats null as an empty list, and TripDetailsStripView
     * reads entries from it by position while drawing.
     */
    var items:ArrayList<Any>? = items

    /**
     * Read only at bind time, so a change affects only rows bound afterwards.
     */
    var selectionEnabled: Boolean = false
    /**
     * A long click starts a selection session; plain taps toggle riders only while this is true.
     */
    var selectionActive: Boolean = false
        set(value) {
            field = value
            if (!field) {
                // Only the counter is reset here; each Rider's isSelected flag keeps its value.
                selectedCount = 0
            }
        }

    /**
     * Changed only by +1 or -1 per toggle, e.g. selecting two riders and deselecting one leaves 1.
     */
    var selectedCount: Int = 0

    init {
        context.resources.getColor(AppColors.employee_pending_strip_color)
        context.resources.getColor(AppColors.employee_present_strip_color)
        context.resources.getColor(AppColors.employee_absent_strip_color)
        context.resources.getColor(AppColors.card_selection_color)
        context.resources.getColor(AppColors.default_card_color)
    }

    /**
     * Binds a rider row; the selection listeners are attached only when selectionEnabled is true.
     */
    private fun bindEmployeeIdSelectable(holder: ItemTripEmployeeIdBinding, position: Int, user: Rider) {
        holder.setUser(user)

        if (selectionEnabled) {
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire for it.
            holder.container?.setOnLongClickListener {
                // Only riders whose status is null or equals the pending status can be toggled;
                // others consume the press and change nothing.
                if (user.status != null && user.status?.get() != AppConstants.accessor.pendingStatus) {
                    return@setOnLongClickListener true
                }
                // The row is marked selected before the toggle, and the later assignment sets it
                // to the toggled value, so an already selected rider ends up deselected.
                holder.container.isSelected = true
                selectionActive = true
                user.isSelected = !user.isSelected
                if (user.isSelected) {
                    selectedCount++
                } else {
                    selectedCount--
                }
                // When the last selected rider is toggled off (count 1 to 0), selection mode ends
                // and onSelectionCleared fires before onSelectionChanged.
                if (selectedCount == 0) {
                    selectionActive = false
                    tripInteractor.onSelectionCleared()
                }
                holder.container?.isSelected = user.isSelected
                tripInteractor.onSelectionChanged()
                true
            }
            holder.container?.setOnClickListener {
                if (user.status != null && user.status?.get() != AppConstants.accessor.pendingStatus) {
                    return@setOnClickListener
                }
                // Outside selection mode a tap leaves the selection unchanged.
                if (selectionActive) {
                    user.isSelected = !user.isSelected
                    holder.container?.isSelected = user.isSelected
                    if (user.isSelected) {
                        selectedCount++
                    } else {
                        selectedCount--
                    }
                    if (selectedCount == 0) {
                        selectionActive = false
                        tripInteractor.onSelectionCleared()
                    }
                    tripInteractor.onSelectionChanged()
                }
            }
            // Restores the view's selected state from the model, because a recycled view may still
            // show the previous rider's state.
            holder.container?.isSelected = user.isSelected
        }

        // Asks the hosting activity to dial the rider's mobile number.
        holder.avatar.setOnClickListener {
            (context as BaseActivity).dialNumber(user.riderDetail?.userMobile)
        }
    }

    /**
     * Binds a booking row; the adapter position is passed as the elapsed-minutes value.
     */
    private fun bindPickupLocation(holder: ItemTripPickupLocationBinding, position: Int, booking: TripBooking) {
        // Only the booking at adapter position 0 gets its statusBadge set from the shared status
        // color pair.
        if (position == 0) {
            booking.statusBadge = AppConstants.accessor.statusColorPair
        }
        holder.setBooking(booking)
        // Null when no pickup provider was passed to the constructor.
        holder.setPickupLabel(pickupProvider?.key)
        holder.setElapsedMinutes(position)

    }

    /**
     * Same selection behaviour as bindEmployeeIdSelectable, plus control of the avatar's
     * visibility.
     */
    private fun bindEmployeeIdCallVisible(holder: ItemTripEmployeeIdBinding, position: Int, user: Rider) {
        holder.setUser(user)
        if (selectionEnabled) {
            holder.container?.setOnLongClickListener {
                if (user.status != null && user.status?.get() != AppConstants.accessor.pendingStatus) {
                    return@setOnLongClickListener true
                }
                holder.container.isSelected = true
                selectionActive = true
                user.isSelected = !user.isSelected
                if (user.isSelected) {
                    selectedCount++
                } else {
                    selectedCount--
                }
                if (selectedCount == 0) {
                    selectionActive = false
                    tripInteractor.onSelectionCleared()
                }
                holder.container?.isSelected = user.isSelected
                tripInteractor.onSelectionChanged()
                true
            }
            holder.container?.setOnClickListener {
                if (user.status != null && user.status?.get() != AppConstants.accessor.pendingStatus) {
                    return@setOnClickListener
                }
                if (selectionActive) {
                    user.isSelected = !user.isSelected
                    holder.container?.isSelected = user.isSelected
                    if (user.isSelected) {
                        selectedCount++
                    } else {
                        selectedCount--
                    }
                    if (selectedCount == 0) {
                        selectionActive = false
                        tripInteractor.onSelectionCleared()
                    }
                    tripInteractor.onSelectionChanged()
                }
            }
            holder.container?.isSelected = user.isSelected
        }

        // The avatar is shown only when the shared searchText equals this string; otherwise it is
        // GONE, though its click listener is still set below.
        holder.avatar.visibility = if (AppConstants.accessor.searchText == "com.mibeza.transportdriver") View.VISIBLE else View.GONE

        holder.avatar.setOnClickListener {
            (context as BaseActivity).dialNumber(user.riderDetail?.userMobile)
        }

    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // Returns without binding when the list or the entry is null.
        val item = items?.get(position) ?: return
        if (item is TripBooking) {
            bindPickupLocation(holder.binding as ItemTripPickupLocationBinding, position, item)
        } else {
            // API level above 22 uses the selectable binder; 22 and below use the binder that also
            // sets avatar visibility.
            if (Build.VERSION.SDK_INT > 22) {
                bindEmployeeIdSelectable(holder.binding as ItemTripEmployeeIdBinding, position, item as Rider)
            } else {
                bindEmployeeIdCallVisible(holder.binding as ItemTripEmployeeIdBinding, position, item as Rider)
            }
        }
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }


    /**
     * Rider entries map to the rider layout and anything else to the pickup layout; the layout id
     * serves as the view type so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items?.get(position) is Rider) {
            LayoutIds.item_trip_employee_id
        } else LayoutIds.item_trip_pickup_location
    }

    /**
     * The view type is passed straight to inflate as the layout id; the branches only choose which
     * binding class the result is typed as.
     */
    override fun onCreateViewHolder(viewgroup: ViewGroup, i: Int): BindingViewHolder {
        if (i == LayoutIds.item_trip_employee_id_with_pic) {
            return BindingViewHolder(DataBindingUtil.inflate<ItemStatusBinding>(layoutInflater, i, viewgroup, false))
        } else if (i==LayoutIds.item_trip_employee_id){
            return BindingViewHolder(DataBindingUtil.inflate<ItemTripEmployeeIdBinding>(layoutInflater, i, viewgroup, false))
        }
        return BindingViewHolder(DataBindingUtil.inflate<ItemTripPickupLocationBinding>(layoutInflater, i, viewgroup, false))
    }

    /**
     * Holds the generic binding; the bind methods cast it to the concrete class expected for the
     * row's view type.
     */
    inner class BindingViewHolder(val binding: ViewDataBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to react to selection; when the count reaches zero,
     * onSelectionCleared is called before onSelectionChanged.
     */
    interface TripInteractor {
        fun onSelectionChanged()

        fun onSelectionCleared()
    }
}
