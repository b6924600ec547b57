/*
 * Checks that ExtraParams.gameId equals a fixed expected string.
 */
package com.bz.updatedomestic.pluginloader;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExtraParamsTest {
    @Test
    public void holdsTheGameId() {
        assertEquals("149005", ExtraParams.gameId);
    }
}
