/*
 * Binds a ClientConfig to thirteen label/edit pairs, one FormField each, registered through
 * addField. On every change a field validates its trimmed text, recolours its label and, when the
 * text is valid, writes it back into the model through its setter. Merchant ID and store code are
 * always read-only. The other fields follow developerMode at construction and can later be
 * switched with changEditEnable, which skips the first two list entries. The order of the addField
 * calls fixes each field's index in fields, and changeEditText relies on that order to reload
 * values from another config.
 */
package com.calvirio.boundtick.focusmanager.form;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.focusmanager.model.ClientConfig;

import java.util.regex.Pattern;

public class ClientConfigForm extends ValidatedForm<ClientConfig> {

    /**
     * Accepts one or more dot-separated labels made of letters, digits, underscores or hyphens,
     * such as "ntp-1.lan". A scheme or port is rejected.
     */
    private static final Pattern NTP_PATTERN = Pattern.compile("^[a-z_\\-\\d]+(\\.[a-z_\\-\\d]+)*$", Pattern.CASE_INSENSITIVE);

    private static final Pattern MQTT_URL_PATTERN = Pattern.compile("^(tcp|ssl)://[a-z_\\-\\d]+(\\.[a-z_\\-\\d]+)*:\\d+$", Pattern.CASE_INSENSITIVE);

    /**
     * Matches the whole text against the four level names in any case, so "Warn" passes and is
     * stored as typed.
     */
    private static final Pattern LOG_LEVEL_PATTERN = Pattern.compile("^(debug|info|warn|error)$", Pattern.CASE_INSENSITIVE);

    private static final Pattern HTTP_URL_PATTERN = Pattern.compile("^(http|https)://[a-z_\\-\\d]+(\\.[a-z_\\-\\d]+)*(:\\d+)?$", Pattern.CASE_INSENSITIVE);


    public TextView merchantIdLabel;
    public EditText merchantIdEdit;

    public TextView storeCodeLabel;
    public EditText storeCodeEdit;

    public TextView wifiSsidLabel;
    public EditText wifiSsidEdit;

    public TextView wifiPskLabel;
    public EditText wifiPskEdit;

    public TextView ntpServerLabel;
    public EditText ntpServerEdit;

    public TextView mqttUrlLabel;
    public EditText mqttUrlEdit;

    public TextView mqttUsernameLabel;
    public EditText mqttUsernameEdit;

    public TextView mqttPasswordLabel;
    public EditText mqttPasswordEdit;

    public TextView agentServerLabel;
    public EditText agentServerEdit;

    public TextView heartbeatIntervalLabel;
    public EditText heartbeatIntervalEdit;

    public TextView logLevelLabel;
    public EditText logLevelEdit;

    public TextView logTtlLabel;
    public EditText logTtlEdit;

    public TextView logPortLabel;
    public EditText logPortEdit;

    public Button qrcodeButton;

    public ClientConfigForm(ClientConfig model, View view, boolean developerMode) {
        super(model, view);

        // Every lookup must find its view in the supplied layout, because the fields below are
        // built on these references straight away.
        merchantIdLabel = view.findViewById(R.id.lb_merchant_id);
        merchantIdEdit = view.findViewById(R.id.et_merchant_id);
        storeCodeLabel = view.findViewById(R.id.lb_store_code);
        storeCodeEdit = view.findViewById(R.id.et_store_code);
        wifiSsidLabel = view.findViewById(R.id.lb_wifi_ssid);
        wifiSsidEdit = view.findViewById(R.id.et_wifi_ssid);
        wifiPskLabel = view.findViewById(R.id.lb_wifi_psk);
        wifiPskEdit = view.findViewById(R.id.et_wifi_psk);
        ntpServerLabel = view.findViewById(R.id.lb_ntp_server);
        ntpServerEdit = view.findViewById(R.id.et_ntp_server);
        mqttUrlLabel = view.findViewById(R.id.lb_mqtt_url);
        mqttUrlEdit = view.findViewById(R.id.et_mqtt_url);
        mqttUsernameLabel = view.findViewById(R.id.lb_mqtt_username);
        mqttUsernameEdit = view.findViewById(R.id.et_mqtt_username);
        mqttPasswordLabel = view.findViewById(R.id.lb_mqtt_password);
        mqttPasswordEdit = view.findViewById(R.id.et_mqtt_password);
        agentServerLabel = view.findViewById(R.id.lb_agent_server);
        agentServerEdit = view.findViewById(R.id.et_agent_server);
        heartbeatIntervalLabel = view.findViewById(R.id.lb_heartbeat_interval);
        heartbeatIntervalEdit = view.findViewById(R.id.et_heartbeat_interval);
        logLevelLabel = view.findViewById(R.id.lb_log_level);
        logLevelEdit = view.findViewById(R.id.et_log_level);
        logTtlLabel = view.findViewById(R.id.lb_log_ttl);
        logTtlEdit = view.findViewById(R.id.et_log_ttl);
        logPortLabel = view.findViewById(R.id.lb_log_port);
        logPortEdit = view.findViewById(R.id.et_log_port);
        qrcodeButton = view.findViewById(R.id.btn_qrcode);

        // Merchant ID is never editable here (editable is false) and must be non-empty. As entry 0
        // it is skipped by both changEditEnable and changeEditText.
        addField(
                merchantIdLabel,
                merchantIdEdit,
                model.getMerchantID(),
                false,
                true,
                model::setMerchantID,
                value -> !ValidatedForm.isBlank(value)
        );

        addField(
                storeCodeLabel,
                storeCodeEdit,
                model.getStoreCode(),
                false,
                true,
                model::setStoreCode,
                value -> !ValidatedForm.isBlank(value)
        );

        // From here on, editability follows developerMode. Fields added with visible false are
        // masked as passwords while they are read-only.
        addField(
                wifiSsidLabel,
                wifiSsidEdit,
                model.getWIFI().getSSID(),
                developerMode,
                true,
                value -> model.getWIFI().setSSID(value),
                value -> !ValidatedForm.isBlank(value)
        );

        addField(
                wifiPskLabel,
                wifiPskEdit,
                model.getWIFI().getPSK(),
                developerMode,
                false,
                value -> model.getWIFI().setPSK(value),
                value -> !ValidatedForm.isBlank(value)
        );

        // The NTP server is not optional: empty text fails validation and keeps the whole form
        // invalid.
        addField(
                ntpServerLabel,
                ntpServerEdit,
                model.getNtpServer(),
                developerMode,
                true,
                model::setNtpServer,
                value -> match(value, NTP_PATTERN, false)
        );

        // Required, like the NTP server; MQTT_URL_PATTERN gives the accepted shape.
        addField(
                mqttUrlLabel,
                mqttUrlEdit,
                model.getMqtt().getUrl(),
                developerMode,
                false,
                value -> model.getMqtt().setUrl(value),
                value -> match(value, MQTT_URL_PATTERN, false)
        );

        addField(mqttUsernameLabel,
                mqttUsernameEdit,
                model.getMqtt().getUser(),
                developerMode,
                false,
                value -> model.getMqtt().setUser(value),
                value -> !ValidatedForm.isBlank(value)
        );

        addField(
                mqttPasswordLabel,
                mqttPasswordEdit,
                model.getMqtt().getPassword(),
                developerMode,
                false,
                value -> model.getMqtt().setPassword(value),
                value -> !ValidatedForm.isBlank(value)
        );

        // Optional: an empty agent URL passes match and is stored as the empty string.
        addField(
                agentServerLabel,
                agentServerEdit,
                model.getAgentUrl(),
                developerMode,
                true,
                model::setAgentUrl,
                value -> ValidatedForm.match(value, HTTP_URL_PATTERN, true)
        );

        // The setter only runs after the validator passes, so intOpt never receives unparsable
        // text. Empty text stores 300; any other value must lie in 60..600.
        addField(
                heartbeatIntervalLabel,
                heartbeatIntervalEdit,
                model.getHeartbeatInterval(),
                developerMode,
                true,
                value -> model.setHeartbeatInterval(ValidatedForm.intOpt(value, 300)),
                value -> ValidatedForm.intOptional(value, 60, 600)
        );

        // Empty text passes the optional match and stores "INFO".
        addField(
                logLevelLabel,
                logLevelEdit,
                model.getLogLevel(),
                developerMode,
                true,
                value -> model.setLogLevel(ValidatedForm.strOpt(value, "INFO")),
                value -> ValidatedForm.match(value, LOG_LEVEL_PATTERN, true)
        );

        // Empty text stores 7; any other value must lie in 1..30.
        addField(
                logTtlLabel,
                logTtlEdit,
                model.getLogTTL(),
                developerMode,
                true,
                value -> model.setLogTTL(ValidatedForm.intOpt(value, 7)),
                value -> ValidatedForm.intOptional(value, 1, 30)
        );

        // A stored port of 0 is shown as empty text, and empty text parses back to 0, so the unset
        // port round-trips. Any typed port must lie in 1025..65535.
        addField(
                logPortLabel,
                logPortEdit,
                model.getLogPort() == 0 ? "" : model.getLogPort(),
                developerMode,
                true,
                value -> model.setLogPort(ValidatedForm.intOpt(value, 0)),
                value -> ValidatedForm.intOptional(value, 1025, 65535)
        );
    }

    /**
     * Pushes another config's values into entries 2..12 by index. Each setText fires that field's
     * watcher, which validates the value and, on success, writes it into this form's own model
     * rather than into clientConfig.
     */
    public void changeEditText(ClientConfig clientConfig){
        // The hard-coded indexes match the thirteen addField calls in the constructor; with any
        // other count, nothing changes.
        if(fields.size() == 13) {
            fields.get(2).changeEditText( clientConfig.getWIFI().getSSID());
            fields.get(3).changeEditText(clientConfig.getWIFI().getPSK());
            fields.get(4).changeEditText(clientConfig.getNtpServer());
            fields.get(5).changeEditText(clientConfig.getMqtt().getUrl());
            fields.get(6).changeEditText(clientConfig.getMqtt().getUser());
            fields.get(7).changeEditText(clientConfig.getMqtt().getPassword());
            fields.get(8).changeEditText(clientConfig.getAgentUrl());
            fields.get(9).changeEditText(clientConfig.getHeartbeatInterval());
            fields.get(10).changeEditText(clientConfig.getLogLevel());
            fields.get(11).changeEditText(clientConfig.getLogTTL());
            // Uses the same zero-to-empty mapping as the log port field in the constructor.
            fields.get(12).changeEditText((clientConfig.getLogPort() == 0) ? "" : clientConfig.getLogPort());
        }
    }

    /**
     * Wires the QR code button that the constructor found through btn_qrcode.
     */
    public void setBottomButtonListener(View.OnClickListener listener){
        qrcodeButton.setOnClickListener(listener);
    }

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    public void setBottomButtonVisibility(int visibility){
        qrcodeButton.setVisibility(visibility);
    }

}
