/*
 * Stand-in for Coil 3's transformations (coil3.transform), see coil3/Coil3StandIn.kt.
 */
package coil3.transform

abstract class Transformation

class CircleCropTransformation : Transformation()
