/*
 * A single callback for a grid item's action button. It gets the item's nameplate, which may be
 * null, and its position.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import com.evratix.thinksnsplus.data.beans.NameplateBean

/**
 * Receives the action button of a grid item: wear the nameplate, or take it off when worn.
 */
interface TakeNamePlateInterface {
    fun taskeNamePlate(data: NameplateBean?, position: Int)
}
