/*
 * Models a request built from a name, a start and end time, target store codes, labels, several
 * flags and codes, a schedule and a list of content items. SchedulerTimeBean joins an execType to
 * a list of SchedulerTimePairBean start/end pairs, and each SchedulerContentBean wraps one
 * ContentBean that describes a media item. The beans only store values: no setter validates,
 * orders or copies anything, so a caller must fill every part it needs before the request is used.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

public class MarketingPutRequestBean implements Serializable {
    private boolean coverFlag;
    /**
     * distributeType and sourceType are plain ints that read 0 until set; this class attaches no
     * meaning to particular values.
     */
    private int distributeType;
    /**
     * endTime and startTime are longs, unlike the String times in SchedulerTimePairBean, and
     * nothing here checks that startTime comes before endTime.
     */
    private long endTime;
    /**
     * Typed as Object so it can hold any value; when the request is Java-serialized, the held
     * object must itself be Serializable or writeObject throws NotSerializableException.
     */
    private Object ideaId;
    private String ideaName;
    private String name;
    private String playAreaId;
    /**
     * priority and resolution are kept as Strings, not numbers, so nothing here parses or compares
     * them.
     */
    private String priority;
    private String resolution;
    private SchedulerTimeBean schedulerTime;
    private int sourceType;
    private long startTime;
    private List<String> labels;
    private List<SchedulerContentBean> schedulerContentList;
    /**
     * The lists passed to setLabels, setSchedulerContentList and setStoreCodes are stored as
     * given, so later edits to them change this request; all three stay null, not empty, until
     * set.
     */
    private List<String> storeCodes;

    public int getDistributeType() {
        return distributeType;
    }

    public long getEndTime() {
        return endTime;
    }

    public Object getIdeaId() {
        return ideaId;
    }

    public String getIdeaName() {
        return ideaName;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public String getPlayAreaId() {
        return playAreaId;
    }

    public String getPriority() {
        return priority;
    }

    public String getResolution() {
        return resolution;
    }

    public List<SchedulerContentBean> getSchedulerContentList() {
        return schedulerContentList;
    }

    public SchedulerTimeBean getSchedulerTime() {
        return schedulerTime;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<String> getStoreCodes() {
        return storeCodes;
    }

    /**
     * The boolean getter uses the is prefix, so under the JavaBeans convention the property is
     * coverFlag; it reads false until set.
     */
    public boolean isCoverFlag() {
        return coverFlag;
    }

    public void setCoverFlag(boolean coverFlag) {
        this.coverFlag = coverFlag;
    }

    public void setDistributeType(int distributeType) {
        this.distributeType = distributeType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIdeaId(Object ideaId) {
        this.ideaId = ideaId;
    }

    public void setIdeaName(String ideaName) {
        this.ideaName = ideaName;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayAreaId(String playAreaId) {
        this.playAreaId = playAreaId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSchedulerContentList(List<SchedulerContentBean> schedulerContentList) {
        this.schedulerContentList = schedulerContentList;
    }

    public void setSchedulerTime(SchedulerTimeBean schedulerTime) {
        this.schedulerTime = schedulerTime;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStoreCodes(List<String> storeCodes) {
        this.storeCodes = storeCodes;
    }

    /**
     * Groups an int execType with an ordered list of start/end pairs; nothing ties the number of
     * pairs to execType, and both read 0 or null until set.
     */
    public static class SchedulerTimeBean implements Serializable {
        private int execType;
        private List<SchedulerTimePairBean> timePairList;

        public int getExecType() {
            return execType;
        }

        public List<SchedulerTimePairBean> getTimePairList() {
            return timePairList;
        }

        public void setExecType(int execType) {
            this.execType = execType;
        }

        public void setTimePairList(List<SchedulerTimePairBean> timePairList) {
            this.timePairList = timePairList;
        }
    }

    /**
     * Holds one start/end pair as Strings in whatever form the caller gives; no parsing,
     * comparison or overlap check is done, so an end before its start is stored as is.
     */
    public static class SchedulerTimePairBean implements Serializable {
        private String endTime;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Names one content entry and holds its ContentBean plus an int hover value that reads 0 until
     * set; a null content is allowed and stored as is.
     */
    public static class SchedulerContentBean implements Serializable {
        private ContentBean content;
        private int hover;
        private String name;

        public ContentBean getContent() {
            return content;
        }

        public int getHover() {
            return hover;
        }

        public String getName() {
            return name;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setHover(int hover) {
            this.hover = hover;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Describes one media item: ids and a name, type, formats and level, a url and preview,
         * startX and startY, width and height, and duration and length. It keeps second variants
         * md52, url2 and length2 beside md5, url and length; nothing here relates the members of
         * each pair.
         */
        public static class ContentBean implements Serializable {
            /**
             * duration is the only numeric field here; width, height, length, length2, startX and
             * startY are Strings, so any arithmetic on them needs parsing first.
             */
            private long duration;
            private String formats;
            private String materialId;
            private String md5;
            /**
             * Kept apart from md5 with no link enforced between them; either can be null while the
             * other is set.
             */
            private String md52;
            private String name;
            private String preview;
            private String startX;
            private String startY;
            private String type;
            private String url;
            /**
             * url2 and length2 sit beside url and length in the same way, each settable on its
             * own.
             */
            private String url2;
            private String width;
            private String height;
            private String length;
            private String length2;
            private String level;

            public long getDuration() {
                return duration;
            }

            public String getFormats() {
                return formats;
            }

            public String getHeight() {
                return height;
            }

            public String getLength() {
                return length;
            }

            public String getLength2() {
                return length2;
            }

            public String getLevel() {
                return level;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getMd5() {
                return md5;
            }

            public String getMd52() {
                return md52;
            }

            public String getName() {
                return name;
            }

            public String getPreview() {
                return preview;
            }

            public String getStartX() {
                return startX;
            }

            public String getStartY() {
                return startY;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getUrl2() {
                return url2;
            }

            public String getWidth() {
                return width;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public void setFormats(String formats) {
                this.formats = formats;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setLength(String length) {
                this.length = length;
            }

            public void setLength2(String length2) {
                this.length2 = length2;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public void setMd52(String md52) {
                this.md52 = md52;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreview(String preview) {
                this.preview = preview;
            }

            public void setStartX(String startX) {
                this.startX = startX;
            }

            public void setStartY(String startY) {
                this.startY = startY;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl2(String url2) {
                this.url2 = url2;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }
    }
}
