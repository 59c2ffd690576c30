/*
 * Gson model of one rider: employee id, medical category, pickup details and a bindable status
 * string, with UI state from ObservableModel. The status field is created on demand so views
 * always get a non-null field to bind, and clone makes a shallow copy.
 */
package app.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import androidx.databinding.ObservableField;
public class Rider extends ObservableModel implements Serializable, Cloneable {
    @SerializedName("employeeId")
    private String employeeId;
    @SerializedName("medicalCategory")
    private String medicalCategory;
    @SerializedName("riderDetail")
    private PickupDetails riderDetail;
    /**
     * Expose only matters when Gson is built to skip fields lacking it.
     */
    @Expose
    @SerializedName("status")
    private ObservableField<String> status;

    public final void setStatus(ObservableField<String> status) {
        // A null status is replaced with an empty ObservableField, so the field is never left null by this
        // setter.
        if (status == null) {
            status = new ObservableField<>();
        }
        this.status = status;
    }

    public final ObservableField<String> getStatus() {
        // Gson leaves status null when the JSON has no status key; the empty field made here is
        // kept for later calls.
        if (this.status == null) {
            this.status = new ObservableField<>();
        }
        return this.status;
    }

    public final PickupDetails getRiderDetail() {
        return this.riderDetail;
    }

    public final boolean isMedicalCategoryYes() {
        // Ignores case, so YES and Yes match; a null category gives false.
        return kotlin.text.StringsKt.equals(this.medicalCategory, "yes", true);
    }

    public final void setHighlighted(boolean z) {
    }

    public final String getEmployeeId() {
        return this.employeeId;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone shares the status field and riderDetail object with the
            // original, so a status change shows in both.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
