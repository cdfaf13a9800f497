/*
 * Parcelable record of a coin's name, code and price, so it can be passed between Android
 * components.
 */
package com.solvanix.crypto.core.model

import android.os.Parcel
import android.os.Parcelable

data class CryptoItemReport(
    val stockName: String?,
    val stockCode: String?,
    var price:Float = 0f
):Parcelable{
    /**
     * Reads fields in the order writeToParcel writes them; changing either order alone scrambles
     * the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stockName)
        parcel.writeString(stockCode)
        parcel.writeFloat(price)
    }

    /**
     * Android finds this companion through its CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CryptoItemReport> {
        override fun createFromParcel(parcel: Parcel): CryptoItemReport {
            return CryptoItemReport(parcel)
        }

        override fun newArray(size: Int): Array<CryptoItemReport?> {
            return arrayOfNulls(size)
        }
    }
}
