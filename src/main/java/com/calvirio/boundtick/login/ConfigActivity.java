/*
 * Shows and edits the server address settings (host, port, portal path and one checkbox flag),
 * stored through SpUtils. onCreate reads a read-only flag from the launching intent, then
 * restoreSettings fills the fields. In read-only mode it shows the current values as a QR code and
 * locks the inputs. Otherwise the user can type values or scan a QR code, which onActivityResult
 * decodes into the fields. Saving validates the values, persists them, clears login data and
 * rebuilds the Retrofit client, rolling the stored values back if that rebuild throws.
 */
package com.calvirio.boundtick.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.bean.ConfigJsonBean;
import com.calvirio.boundtick.common.CommonActivity;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.common.ScanActivityProvider;
import com.calvirio.boundtick.util.CommonUtils;
import com.calvirio.boundtick.util.ToastUtils;
import com.calvirio.boundtick.view.SquareImageView;
import com.calvirio.common.http.RetrofitHelper;
import com.calvirio.common.utils.SpUtils;
import com.calvirio.libzxing.util.CodeUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

public class ConfigActivity extends CommonActivity {

	@BindView(R.id.iv_title_back)
	ImageView mIvTitleBack;
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	@BindView(R.id.rl_layout_title)
	RelativeLayout mRlLayoutTitle;
	@BindView(R.id.cb_prismart)
	CheckBox mCbPrisMart;
	@BindView(R.id.ll_prismart)
	LinearLayout mLlPrisMart;
	@BindView(R.id.et_config_ip_prismart)
	EditText mEtConfigIpPrisMart;
	@BindView(R.id.et_config_port_prismart)
	EditText mEtConfigPortPrisMart;
	@BindView(R.id.et_config_portal_prismart)
	EditText mEtConfigPortalPrisMart;
	@BindView(R.id.sys_btn)
	Button mSysBtn;
	@BindView(R.id.tv_scan)
	TextView tvScan;
	@BindView(R.id.img_qrcode)
	SquareImageView imgQRCode;

	/**
	 * Values loaded by restoreSettings; saveSettings' catch block writes these back as the
	 * rollback values, so they must be loaded before any save.
	 */
	private String host;
	private String portal;
	private String port;
	private static final String HTTP = "http";
	/**
	 * Set in onCreate from the "intent_key" extra, before restoreSettings reads it.
	 */
	private boolean readOnly = false;


	/**
	 * 恢复以前的数据
	 */
	private void restoreSettings() {
		//是否启动All star
		boolean isCheckAllStar = SpUtils.getBoolean(MyApplication.getAppContext(),
				"check_all_star", true);
		// The flag defaults to checked when nothing has been stored yet.
		mCbPrisMart.setChecked(isCheckAllStar);
		//读取ip
		host = SpUtils.getString(MyApplication.getAppContext(), "host",
				"https://platform.example");
		mEtConfigIpPrisMart.setText(host);
		port = SpUtils.getString(MyApplication.getAppContext(), "port", AppConstants.LoginConstants.DEFAULT_PORT);

		//读取端口号
		mEtConfigPortPrisMart.setText(port);
		//读取portal
		portal = SpUtils.getString(MyApplication.getAppContext(), "portal",
				"market-portal-device");

		mEtConfigPortalPrisMart.setText(portal);


		// Read-only mode hides the save button and scan link, shows the QR code, and disables
		// every input.
		if (readOnly) {
			mSysBtn.setVisibility(View.GONE);
			tvScan.setVisibility(View.GONE);
			imgQRCode.setVisibility(View.VISIBLE);
			// showQrCode reads the EditTexts, so it must run after the setText calls above.
			showQrCode();

			mCbPrisMart.setEnabled(false);
			mEtConfigIpPrisMart.setEnabled(false);
			mEtConfigPortPrisMart.setEnabled(false);
			mEtConfigPortalPrisMart.setEnabled(false);
		} else {
			mSysBtn.setVisibility(View.VISIBLE);
			tvScan.setVisibility(View.VISIBLE);
			imgQRCode.setVisibility(View.GONE);
		}
	}

	private void showQrCode() {
		ConfigJsonBean bean=new ConfigJsonBean();
		bean.setCheck(mCbPrisMart.isChecked());
		bean.setIp(mEtConfigIpPrisMart.getText().toString());
		bean.setPort(mEtConfigPortPrisMart.getText().toString());
		bean.setPortal(mEtConfigPortalPrisMart.getText().toString());

		//生成二维码
		Bitmap bitmap = CodeUtils.createQRCode(JSON.toJSONString(bean), CommonUtils.dp2px(this,300.0F));
		imgQRCode.setImageBitmap(bitmap);
	}


	/**
	 * 保存当前的数据
	 */
	private void saveSettings() {
		String newHost = mEtConfigIpPrisMart.getText().toString().trim();
		String newPort = mEtConfigPortPrisMart.getText().toString().trim();
		String newPortal = mEtConfigPortalPrisMart.getText().toString().trim();

		//验证ip地址和port
		if (!TextUtils.isEmpty(newHost) && !TextUtils.isEmpty(newPort) &&
				!TextUtils.isEmpty(newPortal)) {
			// Host is checked before port; the first failure toasts and returns before anything is
			// written.
			if (!isIP(newHost)) {
				showToastRes(R.string.toast_not_rule_ip);
				return;
			}
			if (!isPort(newPort)) {
				showToastRes(R.string.toast_not_rule_port);
				return;
			}

			//保存ip
			SpUtils.putString(MyApplication.getAppContext(), "host", newHost);

			//保存端口号
			SpUtils.putString(MyApplication.getAppContext(), "port", newPort);

			//保存portal
			SpUtils.putString(MyApplication.getAppContext(), "portal", newPortal);
			// The old flag is read before it is overwritten so the catch block can restore it.
			boolean oldCheckAllStar = SpUtils.getBoolean(MyApplication.getAppContext(),
					"check_all_star", true);
			SpUtils.putBoolean(MyApplication.getAppContext(), "check_all_star",
					mCbPrisMart.isChecked());
			//清除登录信息
			AppConstants.LoginConstants.clearStore();
			// The Retrofit client is destroyed and rebuilt so it picks up the new stored values;
			// if that throws, the catch restores the previous values, rebuilds again and shows the
			// invalid-IP toast. Login data cleared above is not restored.
			try {
				//清除实例
				RetrofitHelper.getInstance().destroy();
				//重新初始化
				((MyApplication) getApplication()).initRetrofit();
			} catch (Exception e) {
				//恢复ip
				SpUtils.putString(MyApplication.getAppContext(), "host", host);

				//恢复端口号
				SpUtils.putString(MyApplication.getAppContext(), "port", port);

				//恢复portal
				SpUtils.putString(MyApplication.getAppContext(), "portal", portal);
				SpUtils.putBoolean(MyApplication.getAppContext(), "check_all_star",
						oldCheckAllStar);
				//清除实例
				RetrofitHelper.getInstance().destroy();
				//重新初始化
				((MyApplication) getApplication()).initRetrofit();
				showToastRes(R.string.toast_not_rule_ip);
				return;
			}
			showToastRes(R.string.settingOk);
			// The screen closes only after a successful save.
			finish();

		} else {
			showToastRes(R.string.toast_not_null_ip);
		}
	}

	private void showToastRes(int toast) {
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}

	private void showToast(String toast) {
		Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 验证端口号是否合法
	 *
	 * @param portStr
	 * @return
	 */
	public static boolean isPort(String portStr) {
		//验证端口号是否为数字
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher matcher = pattern.matcher(portStr);
		// Digits only, at most 5 characters (so parseInt cannot overflow), and within 1..65535.
		// "8080" passes, while "0" and "65536" fail. An empty string matches the pattern but
		// parseInt throws on it, so callers must pass non-empty text, as saveSettings ensures.
		if (matcher.matches()
				&& portStr.length() < 6
				&& Integer.parseInt(portStr) >= 1
				&& Integer.parseInt(portStr) <= 65535) {
			//合法
			return true;
		}
		return false;
	}

	/**
	 * 判断ip是否合法
	 *
	 * @param addr
	 */
	public boolean isIP(String addr) {
		try {
			HttpUrl httpUrl = HttpUrl.get(addr + "/");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled scans and results without data are ignored.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				// Request code 1 matches the startActivityForResult call in the scan click
				// handler.
				case 1:
					String stringExtra = data.getStringExtra("SCAN_RESULT");
					Log.e("zzz","onActivityResult:    "+stringExtra);
					if (stringExtra != null && !stringExtra.equals("")) {
						try {
							// The JSON uses the same ConfigJsonBean shape that showQrCode encodes,
							// so a code shown in read-only mode can be scanned here to copy the
							// settings. Text that fails to parse leaves the fields unchanged.
							final ConfigJsonBean scanResult= JSON.parseObject(stringExtra,
									ConfigJsonBean.class);
							mCbPrisMart.setChecked(scanResult.isCheck());
							mEtConfigIpPrisMart.setText(scanResult.getIp());
							mEtConfigPortPrisMart.setText(scanResult.getPort());
							mEtConfigPortalPrisMart.setText(scanResult.getPortal());
						} catch (Exception e) {
							// 解析错误
						}
					}
					break;

			}

		}
	}

	@OnClick({R.id.iv_title_back, R.id.sys_btn, R.id.tv_scan})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_back:
				finish();
				break;
			case R.id.sys_btn://下一步
				saveSettings();
				break;
			case R.id.tv_scan:
				//申请相机权限
				AndPermission.with(this)
						.runtime()
						.permission(Permission.Group.CAMERA)
						.onGranted(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								// The scanner activity class comes from ScanActivityProvider, and
								// its result comes back through onActivityResult.
								Intent intent = new Intent(ConfigActivity.this, ScanActivityProvider.INSTANCE.getScanActivity());
								startActivityForResult(intent,1);
							}
						})
						.onDenied(new Action<List<String>>() {
							@Override
							public void onAction(List<String> permissions) {
								//申请失败
								ToastUtils.showToast(getString(R.string.toast_camera_permission));
							}
						})
						.start();
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The soft keyboard stays hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.activity_config);
		ButterKnife.bind(this);
		// Must be read before restoreSettings, which chooses the editable or read-only layout from
		// it.
		readOnly = getIntent().getBooleanExtra("intent_key", false);

		mTvTitle.setText(R.string.system_address);
		restoreSettings();
	}
}
