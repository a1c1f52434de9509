/*
 * Holds the views of the config-detail screen as public final fields and provides the static
 * methods that inflate or attach a binding for R.layout.fragment_config_detail. The constructor
 * only stores the views it is handed. FragmentConfigDetailBindingImpl finds them in the inflated
 * tree and passes them by position, so this parameter list and that call must change together.
 * Each inflate overload ends in ViewDataBinding.inflateInternal and each bind overload ends in
 * ViewDataBinding.bind. The shorter forms add DataBindingUtil's default component.
 */
package com.calvirio.boundtick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvirio.boundtick.R;

/**
 * Binding for fragment_config_detail: one section per tab of an LCD screen's details (config,
 * feedback, network, runtime and summary), shown one at a time. The fields have the one-letter
 * names the fragment reads them by; the constructor parameters carry the views' ids.
 */
public abstract class FragmentConfigDetailBinding extends ViewDataBinding {
  /**
   * Fields a to e receive the five ConstraintLayouts: clConfig, clFeedback, clNetwork, clRuntime
   * and clSummary, in that order.
   */
  @NonNull
  public final ConstraintLayout a;

  @NonNull
  public final TextView A;

  @NonNull
  public final ConstraintLayout b;

  @NonNull
  public final TextView B;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final TextView C;

  @NonNull
  public final ConstraintLayout d;

  @NonNull
  public final TextView D;

  @NonNull
  public final ConstraintLayout e;

  @NonNull
  public final TextView E;

  /**
   * f, g and h are the only EditTexts, taking etMqttPassword, etMqttUrl and etMqttUser in that
   * order.
   */
  @NonNull
  public final EditText f;

  @NonNull
  public final TextView F;

  @NonNull
  public final EditText g;

  @NonNull
  public final TextView G;

  @NonNull
  public final EditText h;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView I;

  /**
   * j is the single RecyclerView and receives rvFeedback.
   */
  @NonNull
  public final RecyclerView j;

  @NonNull
  public final TextView J;

  /**
   * Lowercase k to z take the TextViews from tvCaCertMd5 through tvNtpServer in the order the
   * constructor lists them; for example, t is tvIpv4 and u is tvIp.
   */
  @NonNull
  public final TextView k;

  @NonNull
  public final TextView K;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView L;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView M;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView N;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView O;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final TextView z;

  /**
   * Parameters alternate between views for lowercase fields and views for capital fields, and the
   * subclass passes its arguments by position. A reorder here either breaks that call at compile
   * time, when the types differ, or silently puts views into the wrong fields, when the types
   * match.
   */
  protected FragmentConfigDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConfig, TextView tvPlayerVersion, ConstraintLayout clFeedback,
      TextView tvPlayerVersionCode, ConstraintLayout clNetwork, TextView tvAgentUrl,
      ConstraintLayout clRuntime, TextView tvWifiPsk, ConstraintLayout clSummary,
      TextView tvRotation, EditText etMqttPassword, TextView tvRssi, EditText etMqttUrl,
      TextView tvRoutines, EditText etMqttUser, TextView tvTime, TextView tvWifiSsid,
      RecyclerView rvFeedback, TextView tvScreen, TextView tvCaCertMd5, TextView tvStoreCode,
      TextView tvFreeDisk, TextView tvReleaseVersion, TextView tvFreeMem, TextView tvReleaseCode,
      TextView tvFrequency, TextView tvNetName, TextView tvHeapAlloc, TextView tvApSsid,
      TextView tvHeapIdle, TextView tvHeapInuse, TextView tvHeapObjects, TextView tvHeapSys,
      TextView tvIpv4, TextView tvIp, TextView tvLinkSpeed, TextView tvMac, TextView tvMerchantId,
      TextView tvNoise, TextView tvNtpServer) {
    // _localFieldCount is how many objects the binding observes; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = clConfig;
    this.A = tvPlayerVersion;
    this.b = clFeedback;
    this.B = tvPlayerVersionCode;
    this.c = clNetwork;
    this.C = tvAgentUrl;
    this.d = clRuntime;
    this.D = tvWifiPsk;
    this.e = clSummary;
    this.E = tvRotation;
    this.f = etMqttPassword;
    this.F = tvRssi;
    this.g = etMqttUrl;
    this.G = tvRoutines;
    this.h = etMqttUser;
    this.H = tvTime;
    this.I = tvWifiSsid;
    this.j = rvFeedback;
    this.J = tvScreen;
    this.k = tvCaCertMd5;
    this.K = tvStoreCode;
    this.l = tvFreeDisk;
    this.L = tvReleaseVersion;
    this.m = tvFreeMem;
    this.M = tvReleaseCode;
    this.n = tvFrequency;
    this.N = tvNetName;
    this.o = tvHeapAlloc;
    this.O = tvApSsid;
    this.p = tvHeapIdle;
    this.q = tvHeapInuse;
    this.r = tvHeapObjects;
    this.s = tvHeapSys;
    this.t = tvIpv4;
    this.u = tvIp;
    this.v = tvLinkSpeed;
    this.w = tvMac;
    this.x = tvMerchantId;
    this.y = tvNoise;
    this.z = tvNtpServer;
  }

  @NonNull
  public static FragmentConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; a non-null root also supplies
    // the layout params.
    return ViewDataBinding.<FragmentConfigDetailBinding>inflateInternal(inflater, R.layout.fragment_config_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is unattached and has no layout params from a
    // parent.
    return ViewDataBinding.<FragmentConfigDetailBinding>inflateInternal(inflater, R.layout.fragment_config_detail, null, false, component);
  }

  public static FragmentConfigDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfigDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // If the binding returned for view is of another class, this cast throws ClassCastException.
    return (FragmentConfigDetailBinding)bind(component, view, R.layout.fragment_config_detail);
  }
}
