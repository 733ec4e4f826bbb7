/*
 * Every property defaults to null, so missing JSON keys decode to null rather than failing.
 */
package unnamed

import kotlinx.serialization.Serializable

/** The P2P engine's status in a core config: its own flag, or the flags of both parts. */
@Serializable
class EngineStatusPayload(val enabled: Boolean? = null, val primary: Part? = null, val secondary: Part? = null) {
    @Serializable
    class Part(val enabled: Boolean? = null)
}
