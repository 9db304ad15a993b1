/*
 * Public static lists and strings shared by any code in the process; the lists start empty and
 * acc_link stays null until assigned.
 */
package com.syneno.championstrophydpmaker.utility;

import java.util.ArrayList;

public class Utils {

    public static ArrayList<String> listIcon = new ArrayList<String>();
    public static ArrayList<String> listName = new ArrayList<String>();
    public static ArrayList<String> listUrl = new ArrayList<String>();

    public static ArrayList<String> listIcon_back = new ArrayList<String>();
    public static ArrayList<String> listName_back = new ArrayList<String>();
    public static ArrayList<String> listUrl_back = new ArrayList<String>();

    public static String acc_link;

    /**
     * Its value is the same text as its name.
     */
    public static String DEVICE_ID = "DEVICE_ID";
}
