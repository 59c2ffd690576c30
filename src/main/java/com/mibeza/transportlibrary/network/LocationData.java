/*
 * Holds one location sample, with coordinates, rotation, time and trip, driver and employee ids,
 * and gives it value equality. equals, hashCode and toString each cover all eleven fields in the
 * same order. Two samples are therefore equal only when every field matches, and equal samples
 * hash alike. Only five fields are exposed through getters.
 */
package com.mibeza.transportlibrary.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final /* data */ class LocationData {
    @Nullable
    private String cabMiliSec;
    /**
     * Only cabMiliSec, latitude, longitude, rotation and name have getters; the other fields are used
     * only by equals, hashCode and toString.
     */
    private String driverId;
    private String employeeId;
    private String locationDetails;
    private String name;
    private String time;
    private String tripId;
    /**
     * Compared with == in equals and hashed as 1 for true and 0 for false.
     */
    private boolean driver;
    /**
     * latitude, longitude and rotation compare through Double.compare, so NaN equals NaN while 0.0
     * and -0.0 differ.
     */
    private double latitude;
    private double longitude;
    private double rotation;

    @Nullable
    public final String getCabMiliSec() {
        return cabMiliSec;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    public final double getRotation() {
        return rotation;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Identity short-circuits to true, and a null or non-LocationData argument fails
        // instanceof and returns false. Otherwise every field must match, with strings compared
        // null-safely through Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof LocationData) {
                LocationData locationData = (LocationData) o;
                if (Intrinsics.areEqual(name, locationData.name) && Intrinsics.areEqual(tripId, locationData.tripId) && Double.compare(latitude, locationData.latitude) == 0 && Double.compare(longitude, locationData.longitude) == 0 && Intrinsics.areEqual(driverId, locationData.driverId) && Intrinsics.areEqual(employeeId, locationData.employeeId) && Intrinsics.areEqual(time, locationData.time) && Double.compare(rotation, locationData.rotation) == 0 && Intrinsics.areEqual(locationDetails, locationData.locationDetails) && driver == locationData.driver && Intrinsics.areEqual(cabMiliSec, locationData.cabMiliSec)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order: each field's hash is added and the running total
        // multiplied by 31, except cabMiliSec, which is added last without the multiply. A null
        // string adds 0.
        String str = name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = tripId;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        // A double contributes its bits' high and low halves XORed, the same value Double.hashCode
        // gives. For example 0.0 adds 0 while -0.0 adds Integer.MIN_VALUE, which agrees with
        // equals treating them as different.
        long doubleToLongBits = Double.doubleToLongBits(latitude);
        int i2 = (hashCode2 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(longitude);
        int i3 = (i2 + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)))) * 31;
        String str3 = driverId;
        int hashCode3 = (i3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = employeeId;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = time;
        int hashCode5 = str5 != null ? str5.hashCode() : 0;
        int i4 = (hashCode4 + hashCode5) * 31;
        long doubleToLongBits3 = Double.doubleToLongBits(rotation);
        int i5 = (i4 + ((int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32)))) * 31;
        String str6 = locationDetails;
        int hashCode6 = (i5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        boolean z = driver;
        int i6 = 0;
        if (z) {
            i6 = 1;
        }
        int hashCode7 = (hashCode6 + i6) * 31;
        String str7 = cabMiliSec;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return hashCode7 + i;
    }

    @NotNull
    @Override
    public String toString() {
        // Lists every field in equals order as name=value pairs inside LocationData(...); null
        // strings print as null.
        StringBuilder builder = new StringBuilder("LocationData(name=").append(name).append(", tripId=").append(tripId).append(", latitude=").append(latitude).append(", longitude=").append(longitude).append(", driverId=").append(driverId).append(", employeeId=").append(employeeId).append(", time=").append(time).append(", rotation=").append(rotation).append(", locationDetails=").append(locationDetails).append(", driver=").append(driver).append(", cabMiliSec=");
        builder.append(cabMiliSec);
        builder.append(")");
        return builder.toString();
    }
}
