package com.onesignal;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for OneSignal's minified focus-time processor (com.onesignal.d, absent from OneSignal 4.8.12): its minimum focus time (a), its unsent-time key (b) and its influences (d), of which none is kept here. */
public class d {
    public long a;
    public String b;

    public List d() {
        return new ArrayList();
    }
}
