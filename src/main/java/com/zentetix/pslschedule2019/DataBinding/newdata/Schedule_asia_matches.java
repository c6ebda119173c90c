/*
 * Holds one scheduled match as Gson reads it from the schedule JSON, each field filled from the
 * key named in its SerializedName. There are no setters, so fields get values only through
 * deserialization, and a key missing from the JSON leaves its getter returning null.
 */
package com.zentetix.pslschedule2019.DataBinding.newdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule_asia_matches {
    /**
     * One match of the schedule JSON. type is group, semi or final, the values the filters compare.
     */
    @SerializedName("team1")
    @Expose
    private String team1;
    @SerializedName("team2")
    @Expose
    private String team2;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The key is spelled venu, so JSON that carries a venue key leaves this field null.
     */
    @SerializedName("venu")
    @Expose
    private String venu;
    @SerializedName("icon1")
    @Expose
    private String icon1;
    @SerializedName("icon2")
    @Expose
    private String icon2;
    @SerializedName("type")
    @Expose
    private String type;

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getVenu() {
        return venu;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getType() {
        return type;
    }
}
