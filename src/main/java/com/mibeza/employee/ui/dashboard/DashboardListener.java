/*
 * Callback that reports a selected item as a title with an int value.
 */
package com.mibeza.employee.ui.dashboard;

public interface DashboardListener {
    void onItemSelected(String title, int value);
}
