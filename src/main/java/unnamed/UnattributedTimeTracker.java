package unnamed;

/** OneSignal's focus-time processor for time with no notification influence (ObfuscatedDispatcher kind 24). */
public class UnattributedTimeTracker extends com.onesignal.d {
}
