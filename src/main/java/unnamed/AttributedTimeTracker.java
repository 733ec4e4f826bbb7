package unnamed;

/** OneSignal's focus-time processor for time a notification influenced (ObfuscatedDispatcher kind 24). */
public class AttributedTimeTracker extends com.onesignal.d {
}
