/*
 * Abstract binding for the bottom_view_layout2 layout. It holds final references to the layout's
 * image and video sections: containers, arrows, tips, `Group` widgets, a `RecyclerView`, text
 * views and an `ItemGoodsMaterialBottomBinding` for an included layout. A concrete subclass
 * locates these views and passes them to the protected constructor. Static `inflate` and `bind`
 * factories fix the layout resource. The factories without a component supply `DataBindingUtil`'s
 * default and delegate to the deprecated overloads taking an explicit component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

public abstract class BottomViewLayout2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomViewContainer;

  /**
   * This is the binding object of an included layout, not a view; its inner views are reached
   * through it.
   */
  @NonNull
  public final ItemGoodsMaterialBottomBinding imageContainer;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout imgContainer;

  @NonNull
  public final ImageView imgTip;

  /**
   * A `ConstraintLayout` `Group`, so changing its visibility applies to every view it references
   * at once.
   */
  @NonNull
  public final Group imgTipGroup;

  @NonNull
  public final RecyclerView rvVideoItem;

  @NonNull
  public final TextView tvAddImg;

  @NonNull
  public final TextView tvAddVideo;

  @NonNull
  public final TextView tvGoodsList;

  @NonNull
  public final TextView tvImgPlaceholder;

  @NonNull
  public final TextView tvSelectedImg;

  @NonNull
  public final TextView tvSelectedVideo;

  @NonNull
  public final TextView tvTipImageMessage;

  @NonNull
  public final TextView tvTipVideoMessage;

  @NonNull
  public final TextView tvVideoPlaceholder;

  @NonNull
  public final ImageView videoArrow;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoTip;

  /**
   * Same kind of `Group` as `imgTipGroup`, for the video-side tip views.
   */
  @NonNull
  public final Group videoTipGroup;

  /**
   * `_localFieldCount` is the number of observable fields the subclass tracks; the other arguments
   * are stored as given.
   */
  protected BottomViewLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomViewContainer, ItemGoodsMaterialBottomBinding imageContainer,
      ImageView imgArrow, ImageView imgClose, ConstraintLayout imgContainer, ImageView imgTip,
      Group imgTipGroup, RecyclerView rvVideoItem, TextView tvAddImg, TextView tvAddVideo,
      TextView tvGoodsList, TextView tvImgPlaceholder, TextView tvSelectedImg,
      TextView tvSelectedVideo, TextView tvTipImageMessage, TextView tvTipVideoMessage,
      TextView tvVideoPlaceholder, ImageView videoArrow, ConstraintLayout videoContainer,
      ImageView videoTip, Group videoTipGroup) {
    // The base class is built first; each final field is then assigned once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomViewContainer = bottomViewContainer;
    this.imageContainer = imageContainer;
    this.imgArrow = imgArrow;
    this.imgClose = imgClose;
    this.imgContainer = imgContainer;
    this.imgTip = imgTip;
    this.imgTipGroup = imgTipGroup;
    this.rvVideoItem = rvVideoItem;
    this.tvAddImg = tvAddImg;
    this.tvAddVideo = tvAddVideo;
    this.tvGoodsList = tvGoodsList;
    this.tvImgPlaceholder = tvImgPlaceholder;
    this.tvSelectedImg = tvSelectedImg;
    this.tvSelectedVideo = tvSelectedVideo;
    this.tvTipImageMessage = tvTipImageMessage;
    this.tvTipVideoMessage = tvTipVideoMessage;
    this.tvVideoPlaceholder = tvVideoPlaceholder;
    this.videoArrow = videoArrow;
    this.videoContainer = videoContainer;
    this.videoTip = videoTip;
    this.videoTipGroup = videoTipGroup;
  }

  @NonNull
  public static BottomViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // `attachToRoot` chooses between adding the tree to `root` and only borrowing its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomViewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces bottom_view_layout2.
    return ViewDataBinding.<BottomViewLayout2Binding>inflateInternal(inflater, R.layout.bottom_view_layout2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomViewLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned binding's root view to a
    // container.
    return ViewDataBinding.<BottomViewLayout2Binding>inflateInternal(inflater, R.layout.bottom_view_layout2, null, false, component);
  }

  public static BottomViewLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomViewLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type, so `view` is expected to be the root of a
    // bottom_view_layout2 layout.
    return (BottomViewLayout2Binding)bind(component, view, R.layout.bottom_view_layout2);
  }
}
