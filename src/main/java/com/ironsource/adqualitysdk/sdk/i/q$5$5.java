package com.ironsource.adqualitysdk.sdk.i;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import unnamed.ModularMath;

final class q$5$5 implements at {
    private static int ﮐ = 1;
    private static int ﻐ;
    private static char ｋ = '\u0003';
    private static char[] ﻛ = {};
    private q$5 ﾇ;
    private String val$ﾒ;

    public q$5$5(q$5 outer, String str) {
        this.ﾇ = outer;
        this.val$ﾒ = str;
    }

    // Decodes a string pair by pair through the character table.
    private static String ｋ(String str, byte b, int i) {
        // The hidden text is gone (every one reads as ""): it comes back unchanged, as the rules for hidden text say.
        if (str.isEmpty()) return str;
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (h.ﻏ) {
            char[] table = ﻛ;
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
    public final void ﾇ() {
        int i = ﻐ + 95;
        ﮐ = i % 128;
        if (i % 2 == 0) {
            if (aq.ﻛ().ﾇ(ｋ("", (byte) (53 / (ViewConfiguration.getTouchSlop() + 9)), 17 % KeyEvent.normalizeMetaState(1)).intern(), this.val$ﾒ)) {
                return;
            }
        } else if (aq.ﻛ().ﾇ(ｋ("", (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 115), KeyEvent.normalizeMetaState(0) + 6).intern(), this.val$ﾒ)) {
            return;
        }
        q.ﻛ(this.ﾇ.this$0);
        ﻐ = (ﮐ + 45) % 128;
    }
}
