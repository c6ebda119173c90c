/*
 * Top-level Gson model of the schedule JSON. It holds the list found under the
 * "schedule_asia_matches" key, which the matches screen reads and filters.
 */
package com.zentetix.pslschedule2019.DataBinding.newdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class sched_new {
    @SerializedName("schedule_asia_matches")
    @Expose
    private List<Schedule_asia_matches> schedule_asia_matches;

    public void setSchedule_asia_matches(List<Schedule_asia_matches> schedule_asia_matches) {
        this.schedule_asia_matches = schedule_asia_matches;
    }

    public List<Schedule_asia_matches> getSchedule_asia_matches() {
        return schedule_asia_matches;
    }
}
