/*
 * Describes one time window by start and end strings plus its exec entries. Times stay as text,
 * nothing checks that start precedes end, and execList is null until set, so readers must parse
 * and check before use.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

    public class Schedule implements Serializable {
        private String startTime;
        private String endTime;
        private List<ScheduleExec> execList;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<ScheduleExec> getExecList() {
            return execList;
        }

        public void setExecList(List<ScheduleExec> execList) {
            this.execList = execList;
        }
    }
