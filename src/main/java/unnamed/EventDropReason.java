/*
 * Lists the reasons an event can be discarded before it is delivered.
 */
package unnamed;

/** Why an event was dropped before it was sent. */
public enum EventDropReason {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}
