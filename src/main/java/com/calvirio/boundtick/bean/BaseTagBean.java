/*
 * Groups tag records under an outer class that has no fields of its own. Its only content is the
 * static nested TagInfoBean, which holds a group id and name, a tag id and name, and a radio flag,
 * all behind unchecked getters and setters.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;

public class BaseTagBean implements Serializable {

    /**
     * Static, so it can be created and deserialized without any BaseTagBean instance. It has the
     * same fields as DeviceInfoBean.TagDTOListBean but is a separate type, so values must be
     * copied between the two.
     */
    public static class TagInfoBean implements Serializable {
        private String groupId;
        private String groupName;
        private String radioFlag;
        private String tagId;
        private String tagName;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getRadioFlag() {
            return radioFlag;
        }

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setRadioFlag(String radioFlag) {
            this.radioFlag = radioFlag;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}
