/*
 * There is only one size, MATCH_VIEW; from ignores case, so "match_view" also returns it.
 */
package com.zenvovel.ads

/**
 * An ad view's size.
 */
enum class AdSize {
    MATCH_VIEW;

    companion object {
        /** The size named by value, any case; null for an unknown or missing name. */
        fun from(value: String?) = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
