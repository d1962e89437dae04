/*
 * Holds a history summary of speeds, distance and engine times that Android can pass through a
 * Parcel. writeToParcel and Creator must keep the same six-field order, CREATOR exposes the
 * reader, and EMPTY gives a blank value.
 */
package org.mimedex.monitoramento.app.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryListSummaryModel (
    val idleEngineTime: String,
    val maxSpeed: Double,
    val lastUpdated: String,
    val totalDistance: Double,
    val startedEngineTime: String,
    val averageSpeed: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings and doubles alternate here, and createFromParcel reads them in this exact order; any
     * mismatch shifts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idleEngineTime)
        parcel.writeDouble(maxSpeed)
        parcel.writeString(lastUpdated)
        parcel.writeDouble(totalDistance)
        parcel.writeString(startedEngineTime)
        parcel.writeDouble(averageSpeed)
    }

    class Creator : Parcelable.Creator<HistoryListSummaryModel> {
        override fun createFromParcel(parcel: Parcel): HistoryListSummaryModel {
            // Each readString result is forced with !!, so a null string in the parcel throws
            // instead of building a model.
            return HistoryListSummaryModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<HistoryListSummaryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryListSummaryModel> = Creator()

        /**
         * Every string is empty and every number 0.0.
         */
        @Suppress("SpellCheckingInspection")
        val EMPTY = HistoryListSummaryModel(
            idleEngineTime = "",
            maxSpeed = 0.0,
            lastUpdated = "",
            totalDistance = 0.0,
            startedEngineTime = "",
            averageSpeed = 0.0
        )
    }
}
