/*
 * Carries a render result: identifiers and status text, a type and a rotation as ints, and two
 * lists, pages that each hold their areas and schedules that each hold their exec entries. With no
 * annotations, the JSON keys are the field names. Absent ints read 0, so a missing type cannot be
 * told apart from type 0.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class RenderResultBean implements Serializable{

    private String distributeId;
    private String status;
    private String taskId;
    private String fileServer;
    private int type;
    /**
     * Kept as text; nothing here parses it or applies it to the schedule times.
     */
    private String timeOffset;
    private int rotate;
    private List<RenderPage> pageList;
    /**
     * Null, not empty, when absent, so iterate only after a null check.
     */
    private List<Schedule> scheduleList;

    public String getDistributeId() {
        return distributeId;
    }

    public void setDistributeId(String distributeId) {
        this.distributeId = distributeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getFileServer() {
        return fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public List<RenderPage> getPageList() {
        return pageList;
    }

    public void setPageList(List<RenderPage> pageList) {
        this.pageList = pageList;
    }

    public List<Schedule> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<Schedule> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
