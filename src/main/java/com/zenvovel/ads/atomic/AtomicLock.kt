/*
 * compareAndSet makes taking the lock one atomic step across threads, and unlock clears the flag
 * whether or not it was held.
 */
package com.zenvovel.ads.atomic

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lock taken at most once at a time: lock() throws while it is held.
 */
internal class AtomicLock {

    private val locked = AtomicBoolean(false)

    fun lock() {
        check(locked.compareAndSet(false, true)) { "Already locked" }
    }

    fun unlock() {
        locked.set(false)
    }

}
