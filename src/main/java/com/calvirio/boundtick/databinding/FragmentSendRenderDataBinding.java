/*
 * Declares the abstract binding for the fragment_send_render_data layout. It holds 73 public final
 * view references, which the protected constructor sets once, and static factories that inflate or
 * bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding.bind, with DataBindingUtil's default component filled in when
 * the caller supplies none. The class holds no variables or binding logic, so any change to these
 * views is made directly through the fields.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvirio.boundtick.R;

public abstract class FragmentSendRenderDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Most ConstraintLayout fields come in triples that share a middle name, in a plain form, a
   * LoadingState form and a State form, for Failed, Sending, Success, UnKnow and UnSearch. Code
   * that handles each name set alike cannot assume every set has all three.
   */
  @NonNull
  public final ConstraintLayout clFailed;

  @NonNull
  public final ConstraintLayout clFailedLoadingState;

  @NonNull
  public final ConstraintLayout clFailedState;

  /**
   * Search has only the plain and State forms; there is no clSearchLoadingState.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearchState;

  @NonNull
  public final ConstraintLayout clSending;

  @NonNull
  public final ConstraintLayout clSendingLoadingState;

  @NonNull
  public final ConstraintLayout clSendingState;

  /**
   * clState carries no set name and has no plain or LoadingState sibling.
   */
  @NonNull
  public final ConstraintLayout clState;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ConstraintLayout clSuccessLoadingState;

  @NonNull
  public final ConstraintLayout clSuccessState;

  @NonNull
  public final ConstraintLayout clUnKnow;

  @NonNull
  public final ConstraintLayout clUnKnowLoadingState;

  @NonNull
  public final ConstraintLayout clUnKnowState;

  @NonNull
  public final ConstraintLayout clUnSearch;

  @NonNull
  public final ConstraintLayout clUnSearchLoadingState;

  @NonNull
  public final ConstraintLayout clUnSearchState;

  /**
   * Image fields follow per-name IconState and Tag pairs for Failed, Sending, Success, UnKnow and
   * UnSearch. Success and UnKnow also have imgIconSuccess and imgIconUnKnow, and imgTag belongs to
   * no set.
   */
  @NonNull
  public final ImageView imgFailedIconState;

  @NonNull
  public final ImageView imgFailedTag;

  @NonNull
  public final ImageView imgIconSuccess;

  @NonNull
  public final ImageView imgIconUnKnow;

  @NonNull
  public final ImageView imgSendingIconState;

  @NonNull
  public final ImageView imgSendingTag;

  @NonNull
  public final ImageView imgSuccessIconState;

  @NonNull
  public final ImageView imgSuccessTag;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView imgUnKnowIconState;

  @NonNull
  public final ImageView imgUnKnowTag;

  @NonNull
  public final ImageView imgUnSearchIconState;

  @NonNull
  public final ImageView imgUnSearchTag;

  /**
   * The only image field that uses the iv prefix rather than img.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llConfigProgress;

  /**
   * Result LinearLayouts exist for Failed, Sending, Success, UnKnow and UnSearch, plus the
   * unprefixed llResult. Search has none.
   */
  @NonNull
  public final LinearLayout llFailedResult;

  /**
   * The binding is flat and records no parent-child relation, so llNotes, llNotes1, llNotes2 and
   * llSendingNotes are four independent references. tvNotes1 and tvNotes2 share suffixes with
   * them, but nothing here ties a TextView to a container.
   */
  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llNotes1;

  @NonNull
  public final LinearLayout llNotes2;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llSendingNotes;

  @NonNull
  public final LinearLayout llSendingResult;

  @NonNull
  public final LinearLayout llSuccessResult;

  @NonNull
  public final LinearLayout llUnKnowResult;

  @NonNull
  public final LinearLayout llUnSearchResult;

  /**
   * The only two ProgressBar fields; pbSendingLoading and progressBar are distinct views.
   */
  @NonNull
  public final ProgressBar pbSendingLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollViewUnSearch;

  @NonNull
  public final TextView tvExit;

  /**
   * Device-id TextViews exist for Failed, Search, Sending, Success, UnKnow and UnSearch, so
   * Search, which lacks a Result container, still has one of these.
   */
  @NonNull
  public final TextView tvFailedDeviceId;

  /**
   * ResultState and State TextViews exist for Failed, Sending, Success, UnKnow and UnSearch.
   * tvSendState is a separate field from tvSendingState despite the similar name.
   */
  @NonNull
  public final TextView tvFailedResultState;

  @NonNull
  public final TextView tvFailedState;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvNotes1;

  @NonNull
  public final TextView tvNotes2;

  @NonNull
  public final TextView tvSearchDeviceId;

  @NonNull
  public final TextView tvSendState;

  @NonNull
  public final TextView tvSendingDeviceId;

  @NonNull
  public final TextView tvSendingResultState;

  @NonNull
  public final TextView tvSendingState;

  @NonNull
  public final TextView tvSuccessDeviceId;

  @NonNull
  public final TextView tvSuccessResultState;

  @NonNull
  public final TextView tvSuccessState;

  /**
   * tvToInputGoods and tvUnSearchToInputGoods, like tvExit and tvUnSearchExit, are separate views,
   * so text or visibility set on one is not mirrored on its UnSearch counterpart.
   */
  @NonNull
  public final TextView tvToInputGoods;

  @NonNull
  public final TextView tvToSend;

  @NonNull
  public final TextView tvToSettingWifi;

  @NonNull
  public final TextView tvUnKnowDeviceId;

  @NonNull
  public final TextView tvUnKnowResultState;

  @NonNull
  public final TextView tvUnKnowState;

  @NonNull
  public final TextView tvUnSearchDeviceId;

  @NonNull
  public final TextView tvUnSearchExit;

  @NonNull
  public final TextView tvUnSearchResultState;

  @NonNull
  public final TextView tvUnSearchState;

  @NonNull
  public final TextView tvUnSearchToInputGoods;

  /**
   * Parameters follow the same alphabetical order as the fields. With 73 positional view
   * arguments, many of one type, a subclass passing one slot off still compiles and silently
   * stores the wrong view. _localFieldCount is forwarded to ViewDataBinding, which sizes its
   * observable-field tracking with it.
   */
  protected FragmentSendRenderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ConstraintLayout clFailed, ConstraintLayout clFailedLoadingState,
      ConstraintLayout clFailedState, ConstraintLayout clSearch, ConstraintLayout clSearchState,
      ConstraintLayout clSending, ConstraintLayout clSendingLoadingState,
      ConstraintLayout clSendingState, ConstraintLayout clState, ConstraintLayout clSuccess,
      ConstraintLayout clSuccessLoadingState, ConstraintLayout clSuccessState,
      ConstraintLayout clUnKnow, ConstraintLayout clUnKnowLoadingState,
      ConstraintLayout clUnKnowState, ConstraintLayout clUnSearch,
      ConstraintLayout clUnSearchLoadingState, ConstraintLayout clUnSearchState,
      ImageView imgFailedIconState, ImageView imgFailedTag, ImageView imgIconSuccess,
      ImageView imgIconUnKnow, ImageView imgSendingIconState, ImageView imgSendingTag,
      ImageView imgSuccessIconState, ImageView imgSuccessTag, ImageView imgTag,
      ImageView imgUnKnowIconState, ImageView imgUnKnowTag, ImageView imgUnSearchIconState,
      ImageView imgUnSearchTag, ImageView ivImg, LinearLayout llConfigProgress,
      LinearLayout llFailedResult, LinearLayout llNotes, LinearLayout llNotes1,
      LinearLayout llNotes2, LinearLayout llResult, LinearLayout llSendingNotes,
      LinearLayout llSendingResult, LinearLayout llSuccessResult, LinearLayout llUnKnowResult,
      LinearLayout llUnSearchResult, ProgressBar pbSendingLoading, ProgressBar progressBar,
      ScrollView scrollViewUnSearch, TextView tvExit, TextView tvFailedDeviceId,
      TextView tvFailedResultState, TextView tvFailedState, TextView tvHandle, TextView tvNotes1,
      TextView tvNotes2, TextView tvSearchDeviceId, TextView tvSendState, TextView tvSendingDeviceId,
      TextView tvSendingResultState, TextView tvSendingState, TextView tvSuccessDeviceId,
      TextView tvSuccessResultState, TextView tvSuccessState, TextView tvToInputGoods,
      TextView tvToSend, TextView tvToSettingWifi, TextView tvUnKnowDeviceId,
      TextView tvUnKnowResultState, TextView tvUnKnowState, TextView tvUnSearchDeviceId,
      TextView tvUnSearchExit, TextView tvUnSearchResultState, TextView tvUnSearchState,
      TextView tvUnSearchToInputGoods) {
    // Runs first, as Java requires, and each field below is then set exactly once, which the final
    // modifier enforces.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.clFailed = clFailed;
    this.clFailedLoadingState = clFailedLoadingState;
    this.clFailedState = clFailedState;
    this.clSearch = clSearch;
    this.clSearchState = clSearchState;
    this.clSending = clSending;
    this.clSendingLoadingState = clSendingLoadingState;
    this.clSendingState = clSendingState;
    this.clState = clState;
    this.clSuccess = clSuccess;
    this.clSuccessLoadingState = clSuccessLoadingState;
    this.clSuccessState = clSuccessState;
    this.clUnKnow = clUnKnow;
    this.clUnKnowLoadingState = clUnKnowLoadingState;
    this.clUnKnowState = clUnKnowState;
    this.clUnSearch = clUnSearch;
    this.clUnSearchLoadingState = clUnSearchLoadingState;
    this.clUnSearchState = clUnSearchState;
    this.imgFailedIconState = imgFailedIconState;
    this.imgFailedTag = imgFailedTag;
    this.imgIconSuccess = imgIconSuccess;
    this.imgIconUnKnow = imgIconUnKnow;
    this.imgSendingIconState = imgSendingIconState;
    this.imgSendingTag = imgSendingTag;
    this.imgSuccessIconState = imgSuccessIconState;
    this.imgSuccessTag = imgSuccessTag;
    this.imgTag = imgTag;
    this.imgUnKnowIconState = imgUnKnowIconState;
    this.imgUnKnowTag = imgUnKnowTag;
    this.imgUnSearchIconState = imgUnSearchIconState;
    this.imgUnSearchTag = imgUnSearchTag;
    this.ivImg = ivImg;
    this.llConfigProgress = llConfigProgress;
    this.llFailedResult = llFailedResult;
    this.llNotes = llNotes;
    this.llNotes1 = llNotes1;
    this.llNotes2 = llNotes2;
    this.llResult = llResult;
    this.llSendingNotes = llSendingNotes;
    this.llSendingResult = llSendingResult;
    this.llSuccessResult = llSuccessResult;
    this.llUnKnowResult = llUnKnowResult;
    this.llUnSearchResult = llUnSearchResult;
    this.pbSendingLoading = pbSendingLoading;
    this.progressBar = progressBar;
    this.scrollViewUnSearch = scrollViewUnSearch;
    this.tvExit = tvExit;
    this.tvFailedDeviceId = tvFailedDeviceId;
    this.tvFailedResultState = tvFailedResultState;
    this.tvFailedState = tvFailedState;
    this.tvHandle = tvHandle;
    this.tvNotes1 = tvNotes1;
    this.tvNotes2 = tvNotes2;
    this.tvSearchDeviceId = tvSearchDeviceId;
    this.tvSendState = tvSendState;
    this.tvSendingDeviceId = tvSendingDeviceId;
    this.tvSendingResultState = tvSendingResultState;
    this.tvSendingState = tvSendingState;
    this.tvSuccessDeviceId = tvSuccessDeviceId;
    this.tvSuccessResultState = tvSuccessResultState;
    this.tvSuccessState = tvSuccessState;
    this.tvToInputGoods = tvToInputGoods;
    this.tvToSend = tvToSend;
    this.tvToSettingWifi = tvToSettingWifi;
    this.tvUnKnowDeviceId = tvUnKnowDeviceId;
    this.tvUnKnowResultState = tvUnKnowResultState;
    this.tvUnKnowState = tvUnKnowState;
    this.tvUnSearchDeviceId = tvUnSearchDeviceId;
    this.tvUnSearchExit = tvUnSearchExit;
    this.tvUnSearchResultState = tvUnSearchResultState;
    this.tvUnSearchState = tvUnSearchState;
    this.tvUnSearchToInputGoods = tvUnSearchToInputGoods;
  }

  @NonNull
  public static FragmentSendRenderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates with a null parent and
    // attachToRoot false, so the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendRenderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null but attachToRoot is false, root only supplies layout params, and the
    // caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendRenderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_send_render_data and returns the binding created
    // for it, with the generic return type supplying the cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_render_data, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSendRenderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_render_data, null, false, component);
  }

  public static FragmentSendRenderDataBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendRenderDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns a general ViewDataBinding, so the cast narrows it
    // to this type.
    return (FragmentSendRenderDataBinding)bind(component, view, R.layout.fragment_send_render_data);
  }
}
