/*
 * Nests an exception type that carries a message and a private integer index.
 */
package com.soywiz.korma.triangle.pathfind

class SpatialMeshFind  {
    class Exception(message: String = "", private val index: Int = 0) : kotlin.Exception(message)
}
