/*
 * Connects a NetworkViewHolder to the network page's layout. The constructor looks up nine
 * EditText views by id and writes each into the matching holder field. unbind reverses this by
 * nulling the same nine fields and dropping the holder, and it may run only once.
 */
package com.calvirio.boundtick.focusmanager.ui.main;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvirio.boundtick.R;

public final class PlaceholderFragment$NetworkViewHolder_ViewBinding implements Unbinder {
  private PlaceholderFragment.NetworkViewHolder target;

  @UiThread
  public PlaceholderFragment$NetworkViewHolder_ViewBinding(PlaceholderFragment.NetworkViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not an EditText, so the
    // network layout must contain all nine ids used here.
    target.etIfaceName = Utils.findRequiredViewAsType(source, R.id.et_iface_name, "field 'etIfaceName'", EditText.class);
    target.etIfaceMAC = Utils.findRequiredViewAsType(source, R.id.et_iface_hw_address, "field 'etIfaceMAC'", EditText.class);
    target.etIfaceIP = Utils.findRequiredViewAsType(source, R.id.et_iface_ip, "field 'etIfaceIP'", EditText.class);
    target.etSSID = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'etSSID'", EditText.class);
    target.etWifiIP = Utils.findRequiredViewAsType(source, R.id.et_wifi_ip, "field 'etWifiIP'", EditText.class);
    target.etRSSI = Utils.findRequiredViewAsType(source, R.id.et_rssi, "field 'etRSSI'", EditText.class);
    target.etFrequency = Utils.findRequiredViewAsType(source, R.id.et_frequency, "field 'etFrequency'", EditText.class);
    target.etLinkSpeed = Utils.findRequiredViewAsType(source, R.id.et_link_speed, "field 'etLinkSpeed'", EditText.class);
    target.etNoise = Utils.findRequiredViewAsType(source, R.id.et_noise, "field 'etNoise'", EditText.class);
  }

  @Override
  public void unbind() {
    PlaceholderFragment.NetworkViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIfaceName = null;
    target.etIfaceMAC = null;
    target.etIfaceIP = null;
    target.etSSID = null;
    target.etWifiIP = null;
    target.etRSSI = null;
    target.etFrequency = null;
    target.etLinkSpeed = null;
    target.etNoise = null;
  }
}
