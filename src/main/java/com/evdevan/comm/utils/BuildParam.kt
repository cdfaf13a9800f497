/*
 * Immutable list of places; plus returns a new BuildParam with one place appended.
 */
package com.evdevan.comm.utils

import com.evdevan.comm.utils.buryingPoint.BuryingPointParam

class BuildParam(
    val params: List<BuryingPointParam.BuryingPointPlace> = listOf()
) {
    operator fun plus(param: BuryingPointParam.BuryingPointPlace): BuildParam {
        return BuildParam(params + param)
    }
}
