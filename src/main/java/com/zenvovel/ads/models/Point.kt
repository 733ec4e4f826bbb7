package com.zenvovel.ads.models

/**
 * A position in pixels.
 */
data class Point(val x: Float, val y: Float)
