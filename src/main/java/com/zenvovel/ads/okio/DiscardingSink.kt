/*
 * write consumes byteCount bytes from the source buffer by skipping them, so the caller's buffer
 * still drains. flush, close and the NONE timeout do nothing.
 */
package com.zenvovel.ads.okio

import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A sink that drops every byte written to it.
 */
internal class DiscardingSink : Sink {

    override fun write(source: Buffer, byteCount: Long) = source.skip(byteCount)

    override fun flush() = Unit

    override fun timeout() = Timeout.NONE

    override fun close() = Unit

}
