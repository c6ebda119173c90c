/*
 * Holds the remote address from which the matches screen fetches the schedule JSON.
 */
package com.zentetix.pslschedule2019;

public class Utility {

    public static String link_schedule ="https://api.jsonbin.io/b/5c42142a81fe89272a8f7706/latest";

}
