package com.ironsource.adqualitysdk.sdk.i;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import unnamed.ModularMath;

final class q$5$2 implements aq.a {
    private static int ﻛ = 1;
    private static char ｋ = '\u0005';
    private static int ﾒ;
    private static char[] ﻐ = {};
    private q$5 ﾇ;

    public q$5$2(q$5 outer) {
        this.ﾇ = outer;
    }

    // Decodes a string pair by pair through the character table.
    private static String ﾇ(String str, byte b, int i) {
        // The hidden text is gone (every one reads as ""): it comes back unchanged, as the rules for hidden text say.
        if (str.isEmpty()) return str;
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (h.ﻏ) {
            char[] table = ﻐ;
            char width = ｋ;
            char[] result = new char[i];
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (chars[i] - b);
            }
            if (i > 1) {
                h.ｋ = 0;
                while (h.ｋ < i) {
                    h.ﾒ = chars[h.ｋ];
                    h.ﾇ = chars[h.ｋ + 1];
                    if (h.ﾒ == h.ﾇ) {
                        result[h.ｋ] = (char) (h.ﾒ - b);
                        result[h.ｋ + 1] = (char) (h.ﾇ - b);
                    } else {
                        h.ﻛ = h.ﾒ / width;
                        h.ﱟ = h.ﾒ % width;
                        h.ﻐ = h.ﾇ / width;
                        h.ﮐ = h.ﾇ % width;
                        if (h.ﱟ == h.ﮐ) {
                            h.ﻛ = ModularMath.shift(h.ﻛ, width, 1, width);
                            h.ﻐ = ModularMath.shift(h.ﻐ, width, 1, width);
                            int first = h.ﻛ * width + h.ﱟ;
                            int second = h.ﻐ * width + h.ﮐ;
                            result[h.ｋ] = table[first];
                            result[h.ｋ + 1] = table[second];
                        } else if (h.ﻛ == h.ﻐ) {
                            h.ﱟ = ModularMath.shift(h.ﱟ, width, 1, width);
                            h.ﮐ = ModularMath.shift(h.ﮐ, width, 1, width);
                            int first = h.ﻛ * width + h.ﱟ;
                            int second = h.ﻐ * width + h.ﮐ;
                            result[h.ｋ] = table[first];
                            result[h.ｋ + 1] = table[second];
                        } else {
                            int first = h.ﻛ * width + h.ﮐ;
                            int second = h.ﻐ * width + h.ﱟ;
                            result[h.ｋ] = table[first];
                            result[h.ｋ + 1] = table[second];
                        }
                    }
                    h.ｋ += 2;
                }
            }
            str = new String(result);
        }
        return str;
    }

    @Override
    public final void ﻛ() {
        int i = ﻛ + 117;
        ﾒ = i % 128;
        if (i % 2 != 0) {
            q.ﾇ(this.ﾇ.this$0, ISAdQualityInitError.NO_NETWORK_CONNECTION, ﾇ("", (byte) (62 >> (android.os.Process.myTid() << 23)), 98 >> ExpandableListView.getPackedPositionChild(0L)).intern());
        } else {
            q.ﾇ(this.ﾇ.this$0, ISAdQualityInitError.NO_NETWORK_CONNECTION, ﾇ("", (byte) (47 - (android.os.Process.myTid() >> 22)), ExpandableListView.getPackedPositionChild(0L) + 22).intern());
        }
    }

    @Override
    public final void ﾇ() {
        int i = ﾒ + 97;
        ﻛ = i % 128;
        if (i % 2 == 0) {
            q.ﾇ(this.ﾇ.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, ﾇ("", (byte) (17 << KeyEvent.getDeadChar(1, 1)), 78 >> ExpandableListView.getPackedPositionChild(1L)).intern());
        } else {
            q.ﾇ(this.ﾇ.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, ﾇ("", (byte) (KeyEvent.getDeadChar(0, 0) + 84), ExpandableListView.getPackedPositionChild(0L) + 36).intern());
        }
        ﾒ = (ﻛ + 85) % 128;
    }
}
