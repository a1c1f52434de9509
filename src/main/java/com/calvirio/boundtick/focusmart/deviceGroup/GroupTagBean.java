/*
 * Carries one page of tag categories as plain Serializable data: int paging counters and a list of
 * TagEntry categories, each holding its TagInfo tags. Accessors only read or write fields, and
 * list getters return the stored reference. Unset lists stay null and unset numbers stay 0.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 设备分组标签分类返回数据
 */
public class GroupTagBean implements Serializable {

	/**
	 * The counters are ints, so a missing value reads as 0 rather than null, unlike the string
	 * counters in GroupListBean.
	 */
	private int count;
	private int currentPage;
	private int pageCount;
	private int pageSize;
	private List<TagEntry> list;


	public int getCount() {
		return count;
	}

	public int getCurrentPage() {
		return currentPage;
	}


	public List<TagEntry> getList() {
		return list;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setList(List<TagEntry> list) {
		this.list = list;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * @Description: 设备分组标签分类列表
	 */
	public static class TagEntry implements Serializable {

		/**
		 * Timestamps are long values; this class does not fix their unit.
		 */
		private long gmtCreate;
		private long gmtModified;
		private String id;
		private String merchantId;
		private String name;
		/**
		 * 0 多选 1单选
		 */
		private int radioFlag;
		private String remark;
		private int status;
		private int type;
		/**
		 * The tags of this category; may be null.
		 */
		private List<TagInfo> tagList;

		public long getGmtCreate() {
			return gmtCreate;
		}

		public long getGmtModified() {
			return gmtModified;
		}

		public String getId() {
			return id;
		}

		public String getMerchantId() {
			return merchantId;
		}

		public String getName() {
			return name;
		}

		public int getRadioFlag() {
			return radioFlag;
		}

		public String getRemark() {
			return remark;
		}

		public int getStatus() {
			return status;
		}

		public List<TagInfo> getTagList() {
			return tagList;
		}

		public int getType() {
			return type;
		}

		public void setGmtCreate(long gmtCreate) {
			this.gmtCreate = gmtCreate;
		}

		public void setGmtModified(long gmtModified) {
			this.gmtModified = gmtModified;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMerchantId(String merchantId) {
			this.merchantId = merchantId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setRadioFlag(int radioFlag) {
			this.radioFlag = radioFlag;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTagList(List<TagInfo> tagList) {
			this.tagList = tagList;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * @Description: 标签实体
		 */
		public static class TagInfo implements Serializable {

			private String description;
			private String groupsId;
			private String groupsName;
			/**
			 * Held as an int here, while GroupListBean's DeviceGroupTag stores radioFlag and
			 * status as strings.
			 */
			private int radioFlag;
			private int status;
			private String tagId;
			private String tagName;

			public String getDescription() {
				return description;
			}

			public String getGroupsId() {
				return groupsId;
			}

			public String getGroupsName() {
				return groupsName;
			}

			public int getRadioFlag() {
				return radioFlag;
			}

			public int getStatus() {
				return status;
			}

			public String getTagId() {
				return tagId;
			}

			public String getTagName() {
				return tagName;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setGroupsId(String groupsId) {
				this.groupsId = groupsId;
			}

			public void setGroupsName(String groupsName) {
				this.groupsName = groupsName;
			}

			public void setRadioFlag(int radioFlag) {
				this.radioFlag = radioFlag;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public void setTagId(String tagId) {
				this.tagId = tagId;
			}

			public void setTagName(String tagName) {
				this.tagName = tagName;
			}
		}
	}

}
