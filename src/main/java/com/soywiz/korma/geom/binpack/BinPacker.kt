package com.soywiz.korma.geom.binpack

/**
 * ImageDoNotFitException extends Throwable, so catching Exception will not catch it.
 */
class BinPacker {
    // Thrown when an image does not fit
    class ImageDoNotFitException : Throwable()
}
