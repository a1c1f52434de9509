/*
 * Switches the current store after asking the server for a session tied to it. allStarCheckStore
 * checks the network, shows progress and subscribes. The reply and the error both lead to
 * saveSelectedStore, so the store switches even when the session call fails. A session id found in
 * the reply is put into a static endpoint suffix and into preferences before the switch is saved.
 */
package com.calvirio.boundtick.home.shop_select;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.calvirio.boundtick.R;
import com.calvirio.boundtick.api.ApiEndpoints;
import com.calvirio.boundtick.bean.Terminal;
import com.calvirio.boundtick.common.AppConstants;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.util.NetworkUtils;
import com.calvirio.common.mvp.rx.RxBus;
import com.calvirio.common.utils.SpUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ShopPresenterImpl extends ShopContract.ShopPresenter {

    @Override
    public void onStart() {

    }

    private void onSelectResponse(List terminals, Terminal terminal, JsonObject response) throws Exception {
        mView.hideProgress();
        JSONObject jsonObject = new JSONObject(response.toString());
        JSONObject optJSONObject = jsonObject.optJSONObject("resObjs");
        // When there is no resObjs object, there is no session to store, but the switch still goes
        // ahead.
        if (optJSONObject == null) {
            saveSelectedStore(terminals, terminal);
            return;
        }
        String jsessionid = optJSONObject.optString("jsessionid");
        if (!TextUtils.isEmpty(jsessionid)) {
            // An empty or missing id leaves the earlier suffix and the saved session unchanged.
            ApiEndpoints.PrismartEndpoints.JSESSIONID = ";jsessionid=" + jsessionid;
            SpUtils.putString(MyApplication.getContext(), "sessionId", jsessionid);
        }
        saveSelectedStore(terminals, terminal);
    }

    private void onSelectError(List terminals, Terminal terminal, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        mView.hideProgress();
        saveSelectedStore(terminals, terminal);
    }

    private void saveSelectedStore(List<Terminal> terminals, Terminal terminal) {
        for (Terminal ter : terminals) {
            // An entry is marked only when both its code and its org match, so the same code under
            // another org stays unmarked. Flags that are already true are never cleared.
            if (ter.getTerminal().equals(terminal.getTerminal()) && ter.getOrg().equals(terminal.getOrg())) {
                ter.setCheck(true);
            }
        }
        // store_code, store_id and store_name are written, as on the direct path.
        SpUtils.putString(MyApplication.getAppContext(), "store_code", terminal.getTerminal());
        SpUtils.putString(MyApplication.getAppContext(), "store_id", terminal.getId());
        SpUtils.putString(MyApplication.getAppContext(), "store_name", terminal.getTerminalName());
        // The broadcast goes out before the view callback, which closes the screen.
        RxBus.get().send(AppConstants.RxEventCodes.RX_STORE_UPDATE);
        mView.checkPrisMartStoreSuccess(terminals);
    }

    @Override
    public void allStarCheckStore(final List<Terminal> terminals, final Terminal terminal) {
        if (!NetworkUtils.isNetworkAvailable()) {
            mView.showToast(getMsg(R.string.tip_network_error));
            return;
        }

        String url = ApiEndpoints.AllStarEndpoints.HOST + ApiEndpoints.PrismartEndpoints.GETSESSION;
        HashMap<String, String> params = new HashMap<>(1);
        // The id is the org and the terminal code joined by a dot. For example, org "10" and code
        // "A01" give "10.A01".
        params.put("id",terminal.getOrg() + "." + terminal.getTerminal());
        mView.showProgress();

        // The subscription is registered with mRxManager, so the presenter keeps a handle on it.
        mRxManager.register(mModel.selectPrisMartStore(url,params).subscribe((jsonObject) -> onSelectResponse(terminals, terminal, jsonObject),
                (throwable) -> onSelectError(terminals, terminal, throwable)));
    }

    @Override
    protected ShopContract.ShopModel getModel() {
        return new ShopModelImpl();
    }
}
