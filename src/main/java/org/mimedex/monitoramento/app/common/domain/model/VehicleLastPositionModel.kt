/*
 * Holds a vehicle's last reported position and telemetry, and can be passed between Android
 * components through a Parcel. writeToParcel writes all 19 properties in declaration order,
 * storing ignition as its enum name. Creator reads them back in the same order and rebuilds
 * ignition with valueOf. CREATOR exposes that Creator, and EMPTY supplies a zero-valued
 * placeholder.
 */
package org.mimedex.monitoramento.app.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.mimedex.monitoramento.app.common.enum_.IgnitionStateEnum

data class VehicleLastPositionModel(
    val satelliteNumber: Double,
    val city: String,
    val state: String,
    val speed: Int,
    val address: String,
    val number: String,
    val district: String,
    val latitude: Double,
    val lastTransmission: String,
    val direction: String,
    val ignition: IgnitionStateEnum,
    val equipmentSentDate: String,
    val precision: String,
    val backupBatteryVoltage: Double,
    val voltage: Double,
    val id: Int,
    val registrationDate: String,
    val longitude: Double,
    val odometer: Double,
) : Parcelable {

    /**
     * A Parcel carries no field names, so this write order must match the read order in
     * createFromParcel exactly; moving or retyping one field here without mirroring it misaligns
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(satelliteNumber)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeInt(speed)
        parcel.writeString(address)
        parcel.writeString(number)
        parcel.writeString(district)
        parcel.writeDouble(latitude)
        parcel.writeString(lastTransmission)
        parcel.writeString(direction)
        // Stored by name, so renaming an enum constant makes valueOf throw
        // IllegalArgumentException when older parcelled data is read.
        parcel.writeString(ignition.name)
        parcel.writeString(equipmentSentDate)
        parcel.writeString(precision)
        parcel.writeDouble(backupBatteryVoltage)
        parcel.writeDouble(voltage)
        parcel.writeInt(id)
        parcel.writeString(registrationDate)
        parcel.writeDouble(longitude)
        parcel.writeDouble(odometer)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<VehicleLastPositionModel> {
        override fun createFromParcel(parcel: Parcel): VehicleLastPositionModel {
            // Every string property is non-null in Kotlin, so writeToParcel never writes a null
            // string; each readString()!! therefore only throws if the parcel was produced
            // elsewhere.
            return VehicleLastPositionModel(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                IgnitionStateEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Returns an all-null array of the requested size, which the framework fills.
         */
        override fun newArray(size: Int): Array<VehicleLastPositionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleLastPositionModel> = Creator()

        /**
         * Numbers are zero and strings are empty; ignition is whatever IgnitionStateEnum.match
         * returns for an empty string.
         */
        val EMPTY = VehicleLastPositionModel(
            0.0,
            "",
            "",
            0,
            "",
            "",
            "",
            0.0,
            "",
            "",
            IgnitionStateEnum.match(""),
            "",
            "",
            0.0,
            0.0,
            0,
            "",
            0.0,
            0.0,
        )
    }
}
