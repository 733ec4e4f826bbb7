/*
 * Collects every (error, message) pair the callback receives. It checks that calling the
 * listener's two methods in turn yields NO_NETWORK_CONNECTION and then CONFIG_LOAD_TIMEOUT, each
 * paired with an empty message.
 */
package com.ironsource.adqualitysdk.sdk.i;

import static org.junit.Assert.assertEquals;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdQualityInitFailureTest {
    @Test
    public void configListenerReportsNoNetworkAndTimeoutToTheInitListener() {
        List<Object> reports = new ArrayList<>();
        // The lambda appends the error and then the message, so the expected list alternates the
        // two.
        q sdk = new q((error, message) -> {
            reports.add(error);
            reports.add(message);
        });
        q$5$2 listener = new q$5$2(new q$5(sdk));

        listener.ﻛ();
        listener.ﾇ();

        // List.equals compares order, so the two reports must arrive in the order the calls were
        // made.
        assertEquals(List.of(ISAdQualityInitError.NO_NETWORK_CONNECTION, "", ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, ""), reports);
    }
}
