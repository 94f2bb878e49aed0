/*
 * Describes one goods option with its extra, inventory and name, and can travel through Android
 * Parcels or Java serialization.
 */
package com.evratix.thinksnsplus.data.beans.shop

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodsOptionBean(
        var extra: Int = 0,
        var inventory: Int = 0,
        var name: String? = null
) : Parcelable, Serializable

