package com.onesignal;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Item;

/**
 * Stand-in for OneSignal's minified in-app-message controller (com.onesignal.o, absent from OneSignal
 * 4.8.12): its impression (k), page-impression (l) and click (m) id sets, and the step that goes on
 * with a message's prompts once a dialog is confirmed. No in-app message is shown here.
 */
public class o {
    public final Set k = new HashSet();
    public final Set l = new HashSet();
    public final Set m = new HashSet();

    public void C(Item message, List prompts) {
    }
}
