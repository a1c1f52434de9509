/*
 * Shows tag categories in a RecyclerView, one row per category, with that category's choices
 * inflated as chips into a FlexboxLayout. The constructor's mode decides what the rows show. In
 * mode 9003 every category is listed with a single or multiple choice label, and choices found in
 * the selected list are marked selected; in any other mode only the selected categories are
 * listed, with no label and no marks. notifyRv and notifySelectRv swap a list and rebind every
 * row. A click on a chip goes to the registered TagClickListener with the row position and chip
 * index.
 */
package com.calvirio.boundtick.focusmart.deviceGroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.calvirio.boundtick.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 标签展示到 RecycleView 做单独展示
 */
public class GroupTagAdapter extends RecyclerView.Adapter<GroupTagAdapter.TagHolder> {
	/**
	 * 单选
	 */
	public static final int RADIO = 1;
	/**
	 * 标签类型
	 */
	private int mode;
	private Context context;
	/**
	 * 组的标签信息，用来绑定
	 */
	private List<GroupTagItem> items;
	/**
	 * 选中的标签列表
	 */
	private List<GroupTagItem> selectedItems;
	private TagClickListener clickListener;

	/**
	 * @param items         全部标签分类
	 * @param selectedItems 选中的标签分类
	 * @param which         9003 时展示全部分类并标出选中项，否则只展示选中的分类
	 */
	public GroupTagAdapter(Context context, List<GroupTagItem> items, List<GroupTagItem> selectedItems, int which) {
		this.context = context;
		this.mode = which;
		// Example: items A, B and C with B selected. Mode 9003 shows three rows and marks B's
		// chosen choices. Any other mode shows only row B and leaves selectedItems empty, so
		// nothing is marked.
		if (which == 9003) {
			this.items = items;
			this.selectedItems = selectedItems;
		} else {
			this.items = selectedItems;
			this.selectedItems = new ArrayList<>();
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so the adapter can be created before any data arrives.
		return items != null && !items.isEmpty() ? items.size() : 0;
	}

	/**
	 * Replaces the row list by reference, without copying, and rebinds all rows.
	 */
	public void notifyRv(List<GroupTagItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void notifySelectRv(List<GroupTagItem> selectedTags) {
		this.selectedItems = selectedTags;
		notifyDataSetChanged();
	}


	public void setClickListener(TagClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onBindViewHolder(@NonNull final TagHolder holder, final int position) {
		final GroupTagItem item = items.get(position);
		final String itemId = item.getId();
		holder.mTvItemGroupTag.setText(item.getName());
		if (mode == 9003) {
			if (item.getRadioFlag() == RADIO) {
				holder.mTvItemGroupTagRadio.setText(R.string
						.text_single_choose);
			} else {
				holder.mTvItemGroupTagRadio.setText(R.string
						.text_more_choose);
			}
		} else {
			holder.mTvItemGroupTagRadio.setText("");
		}

		// A recycled holder still carries the previous row's chips, so they are removed before new
		// ones are added.
		holder.mFlexItemGroupTag.removeAllViews();
		List<GroupTagItem.TagChoice> tagList = item.getList();
		//		判断标签是否在选中的标签数组内
		int idIndex = -1;
		// Finds the selected entry with the same category id by a linear scan; idIndex stays -1
		// when there is none. Every selected item must have a non-null id, since equals is called
		// on it.
		for (int i = 0; i < selectedItems.size(); i++) {
			if (selectedItems.get(i).getId().equals(itemId)) {
				idIndex = i;
				break;
			}
		}

		//遍历标签选项
		for (int j = 0; j < tagList.size(); j++) {
			GroupTagItem.TagChoice choiceItem = tagList.get(j);
			@SuppressLint("InflateParams")
			final View tagView = LayoutInflater.from(context.getApplicationContext())
					.inflate(R.layout.item_group_tag_choose, null, false);
			TextView chooseTv = tagView.findViewById(R.id.item_group_detail_choose);
			chooseTv.setText(choiceItem.getTagName());
			//选中的数据设置状态为选中
			if (mode == 9003) {
				if (idIndex != -1) {
					for (GroupTagItem.TagChoice selectItem : selectedItems.get(idIndex).getList()) {
						if (TextUtils.equals(selectItem.getTagId(), choiceItem.getTagId())) {
							chooseTv.setSelected(true);
							break;
						}
					}
				} else {
					chooseTv.setSelected(false);
				}
			}

			holder.mFlexItemGroupTag.addView(tagView);
			// Copies the loop index into a final local so each click callback reports its own
			// chip's index, not the last one.
			final int finalJ = j;
			tagView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (clickListener != null) {
						// position is the value captured at bind time; if rows move without a
						// rebind, it may no longer match the clicked row.
						clickListener.rvOnClick(tagView, holder, position, finalJ, item);
					}
				}
			});
		}
	}

	@NonNull
	@Override
	public TagHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// Inflates without a parent, so layout params declared on the root of item_group_tag are
		// not applied.
		@SuppressLint("InflateParams")
		View view = LayoutInflater.from(context.getApplicationContext())
				.inflate(R.layout.item_group_tag, null, false);
		return new TagHolder(view);
	}


	public interface TagClickListener {
		/**
		 * 标签点击事件监听
		 *
		 * @param tagView      标签选项view
		 * @param holder       viewHolder
		 * @param position     recycleView position
		 * @param j            标签index
		 * @param groupTagItem 所在的标签分类
		 */
		void rvOnClick(View tagView, TagHolder holder, int position, int j, GroupTagItem groupTagItem);
	}

	/**
	 * @Description: 标签分类信息
	 */
	public static class GroupTagItem {

		private String id;
		private String name;
		/**
		 * 1 单选，其他为多选
		 */
		private int radioFlag;
		private int status;
		/**
		 * The category's choices; onBindViewHolder iterates them without a null check, so this
		 * must be set before binding.
		 */
		private List<TagChoice> list;

		public String getId() {
			return id;
		}

		public List<TagChoice> getList() {
			return list;
		}

		public String getName() {
			return name;
		}

		public int getRadioFlag() {
			return radioFlag;
		}

		public int getStatus() {
			return status;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setList(List<TagChoice> list) {
			this.list = list;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setRadioFlag(int radioFlag) {
			this.radioFlag = radioFlag;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		/**
		 * @Description: 标签选项的id name 值
		 */
		public static class TagChoice {
			private String tagName;
			private String tagId;

			public TagChoice(String tagName, String tagId) {
				this.tagName = tagName;
				this.tagId = tagId;
			}

			public String getTagId() {
				return tagId;
			}

			public String getTagName() {
				return tagName;
			}

			public void setTagId(String tagId) {
				this.tagId = tagId;
			}

			public void setTagName(String tagName) {
				this.tagName = tagName;
			}

			@Override
			public String toString() {
				// The printed label is TagListBean, not this class's name.
				return "TagListBean{" +
						"tagName='" + tagName + '\'' +
						", tagId='" + tagId + '\'' +
						'}';
			}
		}
	}

	@SuppressWarnings({"SpellCheckingInspection"})
	static class TagHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_item_group_tag)
		TextView mTvItemGroupTag;
		@BindView(R.id.tv_item_group_tag_radio)
		TextView mTvItemGroupTagRadio;
		@BindView(R.id.flex_item_group_tag)
		FlexboxLayout mFlexItemGroupTag;

		TagHolder(View view) {
			super(view);
			// ButterKnife.bind fills the three annotated fields through
			// GroupTagAdapter$TagHolder_ViewBinding, so they stay null until this call returns.
			ButterKnife.bind(this, view);
		}
	}
}
