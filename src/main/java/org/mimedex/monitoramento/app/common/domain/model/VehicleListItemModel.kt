/*
 * Flattens a vehicle list entry into an Android Parcel and rebuilds it, so it can pass between
 * components. writeToParcel writes each field in turn, with booleans as ints and the nested
 * last-position and history-summary models written inline through their own writeToParcel.
 * CREATOR.createFromParcel reads them back in the same sequence. Adding, removing or reordering a
 * field in only one method shifts every later read onto the wrong value.
 */
package org.mimedex.monitoramento.app.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleListItemModel(
    val oIgnition: Boolean,
    val type: Int,
    val timeTransmissionOn: Int,
    val conductorName: String,
    val timeTransmissionOff: Int,
    val color: String,
    val anchorAlert: Boolean,
    val oAnchor: Boolean,
    val model: String,
    val ignitionAlert: Boolean,
    val brand: String,
    val equipmentModel: String,
    val lastPosition: VehicleLastPositionModel,
    val costumerName: String,
    val icon: String?,
    val historyListSummary: HistoryListSummaryModel,
    val id: Int,
    val yearModel: Int,
    val equipmentPhone: String,
    val licensePlate: String,
    val equipmentCode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (oIgnition) 1 else 0)
        parcel.writeInt(type)
        parcel.writeInt(timeTransmissionOn)
        parcel.writeString(conductorName)
        parcel.writeInt(timeTransmissionOff)
        parcel.writeString(color)
        parcel.writeInt(if (anchorAlert) 1 else 0)
        parcel.writeInt(if (oAnchor) 1 else 0)
        parcel.writeString(model)
        parcel.writeInt(if (ignitionAlert) 1 else 0)
        parcel.writeString(brand)
        parcel.writeString(equipmentModel)
        // The nested model writes into this same parcel, so the reader must call its CREATOR at
        // exactly this position.
        lastPosition.writeToParcel(parcel, flags)
        parcel.writeString(costumerName)
        // icon is the only nullable field, so only this slot may hold a null string.
        parcel.writeString(icon)
        historyListSummary.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeInt(yearModel)
        parcel.writeString(equipmentPhone)
        parcel.writeString(licensePlate)
        parcel.writeString(equipmentCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleListItemModel> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): VehicleListItemModel {
            // Every string except icon is unwrapped with !!, so a null in any other string slot
            // throws NullPointerException here.
            return VehicleListItemModel(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                VehicleLastPositionModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                HistoryListSummaryModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleListItemModel?> {
            // Each element starts as null until the caller fills it.
            return arrayOfNulls(size)
        }
    }
}
