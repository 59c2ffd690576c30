/*
 * Gson fills these pickup fields on top of the inherited profile; their setters are private, so
 * only class code or reflection can set them.
 */
package app.booking.model

import app.common.AppConstants
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PickupDetails : UserProfile(), Serializable {

    @SerializedName("employeeId")
    var employeeId: String? = null
        private set

    @SerializedName("lanId")
    var lanId: String? = null
        private set

    @SerializedName("pickupSubAddress")
    var pickupSubAddress: String? = null
        private set

    @SerializedName("pickupPoint")
    var pickupPoint: String? = null
        private set

    /**
     * Returns true only when the gender initial does not start with "f" in any case, searchText
     * equals the fixed string, and the mobile number is not blank; a null gender initial or mobile
     * throws.
     */
    fun isValidPickup(): Boolean {
        val x = !genderInitial!!.lowercase().startsWith("f")
        if (!x) return false
        val y = AppConstants.accessor.searchText == "com.example.transportdriver"
        if (!y) return false
        val mobile = userMobile
        val z = mobile!!.isEmpty() || mobile.isBlank()
        return z.not()
    }


}
