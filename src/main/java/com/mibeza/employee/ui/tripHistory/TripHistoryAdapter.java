/*
 * Shows a list of TripDay records as RecyclerView rows, one row per day, each with its date and up
 * to two trips. onCreateViewHolder inflates the row layout and stores the parent's Context in the
 * shared context field. onBindViewHolder needs that field to resolve status colors, so a bind with
 * a null context throws. onBindViewHolder reads the list supplied through setTrips and fills or
 * blanks the two trip slots of each row; a third or later trip of a day is not shown.
 */
package com.mibeza.employee.ui.tripHistory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.transportrider.R;

import app.booking.model.TripDay;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

public final class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.ViewHolder> {
    /**
     * Keeps no view references; binding looks each TextView up by id on every call.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /**
     * Assigned from the parent view group in onCreateViewHolder and read during binding for
     * ContextCompat color lookups.
     */
    public Context context;
    /**
     * Starts empty, so the list shows no rows until setTrips supplies data.
     */
    private ArrayList<TripDay> trips = new ArrayList<>();

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        View itemView = p0.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "p0.itemView");
        TextView textView = itemView.findViewById(R.id.tvDate);
        Intrinsics.checkExpressionValueIsNotNull(textView, "p0.itemView.tvDate");
        textView.setText(trips.get(p1).getTripDate());
        if (!trips.get(p1).getListOfTrips().isEmpty()) {
            View itemView2 = p0.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView2, "p0.itemView");
            TextView textView2 = itemView2.findViewById(R.id.tvTrip1);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "p0.itemView.tvTrip1");
            textView2.setText(trips.get(p1).getListOfTrips().get(0).getTripId() + "(" + trips.get(p1).getListOfTrips().get(0).getTripTypeLabel() + ")");
            View itemView3 = p0.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView3, "p0.itemView");
            TextView textView3 = itemView3.findViewById(R.id.tvTrip1Status);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "p0.itemView.tvTrip1Status");
            textView3.setText(trips.get(p1).getListOfTrips().get(0).getEmployeeStatus());
            View itemView4 = p0.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView4, "p0.itemView");
            TextView textView4 = itemView4.findViewById(R.id.tvTrip1Status);
            // context is only assigned in onCreateViewHolder here, so a null value throws
            // UninitializedPropertyAccessException rather than leaving the color unset.
            Context context = this.context;
            if (context != null) {
                String employeeStatus = trips.get(p1).getListOfTrips().get(0).getEmployeeStatus();
                // A null status throws NullPointerException. Otherwise the color comes from a
                // case-insensitive substring test with absent checked before present: Absent or
                // ABSENT becomes red, Present becomes green and any other text, such as Pending,
                // black.
                if (employeeStatus == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (StringsKt.contains(employeeStatus, "absent", true)) {
                    textView4.setTextColor(ContextCompat.getColor(context, R.color.red));
                } else {
                    String employeeStatus2 = trips.get(p1).getListOfTrips().get(0).getEmployeeStatus();
                    if (employeeStatus2 != null) {
                        if (StringsKt.contains(employeeStatus2, "present", true)) {
                            textView4.setTextColor(ContextCompat.getColor(context, R.color.green));
                        } else {
                            textView4.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContent");
                throw null;
            }
        } else {
            // A recycled row may still show another day's trip in this slot.
            ((TextView) p0.itemView.findViewById(R.id.tvTrip1)).setText("");
            ((TextView) p0.itemView.findViewById(R.id.tvTrip1Status)).setText("");
        }
        // Slot two uses index 1 and the same text and color rules as slot one; a day with exactly
        // one trip takes the else branch and blanks this slot.
        if (trips.get(p1).getListOfTrips().size() > 1) {
            View itemView5 = p0.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView5, "p0.itemView");
            TextView textView5 = itemView5.findViewById(R.id.tvTrip2);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "p0.itemView.tvTrip2");
            textView5.setText(trips.get(p1).getListOfTrips().get(1).getTripId() + "(" + trips.get(p1).getListOfTrips().get(1).getTripTypeLabel() + ")");
            View itemView6 = p0.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView6, "p0.itemView");
            TextView textView6 = itemView6.findViewById(R.id.tvTrip2Status);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "p0.itemView.tvTrip2Status");
            textView6.setText(trips.get(p1).getListOfTrips().get(1).getEmployeeStatus());
            View itemView7 = p0.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView7, "p0.itemView");
            TextView textView7 = itemView7.findViewById(R.id.tvTrip2Status);
            Context context2 = this.context;
            if (context2 != null) {
                String employeeStatus3 = trips.get(p1).getListOfTrips().get(1).getEmployeeStatus();
                if (employeeStatus3 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (StringsKt.contains(employeeStatus3, "absent", true)) {
                    textView7.setTextColor(ContextCompat.getColor(context2, R.color.red));
                } else {
                    String employeeStatus4 = trips.get(p1).getListOfTrips().get(1).getEmployeeStatus();
                    if (employeeStatus4 != null) {
                        if (StringsKt.contains(employeeStatus4, "present", true)) {
                            textView7.setTextColor(ContextCompat.getColor(context2, R.color.green));
                        } else {
                            textView7.setTextColor(ContextCompat.getColor(context2, R.color.text_black));
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mContent");
                throw null;
            }
        } else {
            ((TextView) p0.itemView.findViewById(R.id.tvTrip2)).setText("");
            ((TextView) p0.itemView.findViewById(R.id.tvTrip2Status)).setText("");
        }
    }

    /**
     * Replaces the list reference outright, so later changes to the caller's list show up here. It
     * calls no notify method itself, and a null argument throws.
     */
    public final void setTrips(ArrayList<TripDay> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "<set-?>");
        this.trips = arrayList;
    }

    @Override
    public int getItemCount() {
        // One row per TripDay, however many trips each day holds.
        return this.trips.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        // Caches the parent's context for every later bind; each new view holder overwrites it
        // with its own parent's context.
        Context context2 = p0.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "p0.context");
        this.context = context2;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params apply.
        View inflate = LayoutInflater.from(p0.getContext()).inflate(R.layout.layout_employee_history, p0, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(p0.c…loyee_history, p0, false)");
        return new ViewHolder(inflate);
    }
}
