/*
 * Holds one mutable static string, the game id, read globally.
 */
package com.bz.updatedomestic.pluginloader;

public class ExtraParams {

    /**
     * 游戏id
     */
    public static String gameId = "149005";

}
