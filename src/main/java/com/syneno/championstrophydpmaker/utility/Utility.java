/*
 * Holds the app's display name and package id as static strings.
 */
package com.syneno.championstrophydpmaker.utility;

public class Utility {

    public static String app_name = "Champions Trophy DP Maker";
    public static String package_name = "com.syneno.championstrophydpmaker";
}
