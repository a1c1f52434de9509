/*
 * Opens each label-tool, template, material and marketing screen in Robolectric, built with the
 * extras its caller puts in the intent. openEveryScreen first saves a host, port, store code and
 * subscription record through SpUtils and then calls initRetrofit, with the port taken from a
 * local socket that never answers. It then collects one intent per screen and variant and hands
 * the whole list to ScreenLaunches.failuresOpening, asserting that the returned text is empty and
 * using that text as the failure message. The test owns the listening socket and closes it once
 * all screens have been opened.
 */
package com.calvirio.boundtick.prismart;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calvirio.boundtick.ScreenLaunches;
import com.calvirio.boundtick.bean.AllStarGoodsBean;
import com.calvirio.boundtick.bean.SchedulerInfo;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmart_new.bean.MaerketingLocationBean;
import com.calvirio.boundtick.focusmart_new.bean.MaterialBean;
import com.calvirio.boundtick.focusmart_new.bean.MaterialDetailBean;
import com.calvirio.boundtick.focusmart_new.bean.MaterialRequestBean;
import com.calvirio.boundtick.focusmart_new.bean.TemplateEslBean;
import com.calvirio.boundtick.focusmart_new.goods_material.GoodsMaterialActivity;
import com.calvirio.boundtick.focusmart_new.marketing.MarketingDetailActivity;
import com.calvirio.boundtick.focusmart_new.marketing.MarketingListActivity;
import com.calvirio.boundtick.focusmart_new.marketing.MarketingUpdateActivity;
import com.calvirio.boundtick.focusmart_new.material.GoodsImageActivity;
import com.calvirio.boundtick.focusmart_new.material.ShowResourceActivity;
import com.calvirio.boundtick.focusmart_new.put_marketing.MarketingPutActivity;
import com.calvirio.boundtick.focusmart_new.put_marketing.MarketingPutConfirmActivity;
import com.calvirio.boundtick.focusmart_new.saas_record.SaasOrderRecordActivity;
import com.calvirio.boundtick.focusmart_new.system_monitor.SystemMonitorActivity;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBean;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateBindActivity;
import com.calvirio.boundtick.focusmart_new.template_bind.TemplateSelectActivity;
import com.calvirio.boundtick.focusmart_new.template_release.PublishTemplateActivity;
import com.calvirio.boundtick.focusmart_new.template_release.SystemTemplateListActivity;
import com.calvirio.boundtick.focusmart_new.template_search.TemplateSearchActivity;
import com.calvirio.boundtick.focusmart_new.template_skin.PublicSkinListActivity;
import com.calvirio.boundtick.focusmart_new.template_skin.TemplateEslListActivity;
import com.calvirio.boundtick.focusmart_new.template_skin.TemplateSkinActivity;
import com.calvirio.boundtick.prismart.bind.BindActivity;
import com.calvirio.boundtick.prismart.goodsdetail.GoodsDetailActivity;
import com.calvirio.boundtick.prismart.lumina_monitor.LuminaMonitorActivity;
import com.calvirio.boundtick.prismart.lumina_monitor.MonitorDetailActivity;
import com.calvirio.boundtick.prismart.rotate.RotateLcdActivity;
import com.calvirio.boundtick.prismart.suguo.GoodsModifyActivity;
import com.calvirio.boundtick.prismart.suguo.SuGuoBindEditActivity;
import com.calvirio.boundtick.prismart.unbind.UnBindActivity;
import com.calvirio.common.utils.SpUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/**
 * Every label-tool, template, material and marketing screen opens, with the extras its caller
 * passes, without a missing view or resource.
 */
@RunWith(RobolectricTestRunner.class)
public class EslScreensTest {

    @Test
    public void everyScreenOpensWithItsCallersExtras() throws Exception {
        // The server setting points at a port on this machine that takes connections and never
        // answers, so no screen gets a reply (or a failure) while it opens.
        try (ServerSocket silent = new ServerSocket(0)) {
            // Port 0 lets the system pick a free port; try-with-resources keeps the socket bound
            // while every screen opens and closes it afterwards.
            openEveryScreen(silent.getLocalPort());
        }
    }

    private void openEveryScreen(int port) {
        MyApplication app = MyApplication.getInstance();
        // Host and port are written before initRetrofit runs, so any client it builds from the
        // saved address points at the silent local socket.
        SpUtils.putString(app, "host", "http://127.0.0.1");
        SpUtils.putString(app, "port", String.valueOf(port));
        SpUtils.putString(app, "store_code", "S01");
        // What login saves for a subscription that runs out in a week.
        long now = System.currentTimeMillis();
        SpUtils.putString(app, "saas_terminal_info_list", "[{\"org\":\"Org\",\"terminal\":\"T1\","
                + "\"terminalName\":\"Till 1\",\"expiredTime\":" + (now + 7 * 86_400_000L) + ","
                + "\"remainingDays\":7,\"subscribeTime\":" + (now - 358 * 86_400_000L) + ",\"records\":[]}]");
        app.initRetrofit();
        // One Gson builds the beans whose fields are easier to give as JSON than through setters.
        Gson gson = new Gson();

        // Intents are only collected here and handed over together at the end.
        List<Intent> launches = new ArrayList<>();
        // Home: the unbind tile and the menu tiles.
        launches.add(intent(UnBindActivity.class));
        launches.add(intent(GoodsDetailActivity.class));
        launches.add(intent(GoodsMaterialActivity.class));
        launches.add(intent(TemplateEslListActivity.class));
        launches.add(intent(LuminaMonitorActivity.class));
        launches.add(intent(SaasOrderRecordActivity.class));
        // Home, from a push: the store the message is about.
        launches.add(intent(SystemMonitorActivity.class).putExtra("intent_merchant_code", "M001")
                .putExtra("intent_store_code", "S01").putExtra("intent_send_tag", "tag"));
        // SystemMaintainActivity: batch rotation.
        launches.add(intent(RotateLcdActivity.class));
        // LuminaMonitorAdapter: one LCD and the price-change state of its goods.
        launches.add(intent(MonitorDetailActivity.class).putExtra("intent_device_id", "LCD0001")
                .putExtra("intent_lumina_device_state", "3"));
        // SuGuoBindEditActivity: the goods of a row, to give material.
        AllStarGoodsBean.Attribute goods = new AllStarGoodsBean.Attribute();
        // The same goods object is used again later as the intent_key for GoodsModifyActivity.
        goods.setSku("6901234567892");
        goods.setItemName("Milk");
        launches.add(intent(GoodsMaterialActivity.class).putExtra("intent_key", goods));
        // GoodsMaterialActivity: the picker for an image slot and for a video slot.
        launches.add(intent(GoodsImageActivity.class).putExtra("intent_goods_content_type", "1")
                .putExtra("intent_key_resolution", "800x600"));
        // GoodsImageActivity appears under content types 1, 2 and 4, each with the resolution its
        // caller passes, so each variant is opened on its own.
        launches.add(intent(GoodsImageActivity.class).putExtra("intent_goods_content_type", "2")
                .putExtra("intent_key_resolution", "1920x1080"));
        // MarketingPutActivity: the picker for the chosen play area, and the launch history.
        launches.add(intent(GoodsImageActivity.class).putExtra("intent_key", true)
                .putExtra("intent_from_marketing_put", true).putExtra("intent_key_resolution", "1920x1080")
                .putExtra("intent_goods_content_type", "4"));
        launches.add(intent(MarketingListActivity.class));
        // GoodsImageActivity: a material's preview, and the public material centre.
        MaterialBean material = gson.fromJson("{\"id\":\"11\",\"name\":\"Banner\","
                + "\"url\":\"http://127.0.0.1:" + port + "/banner.png\"}", MaterialBean.class);
        // The material URL points at the silent local port, so loading its preview gets no reply
        // either; the URL goes in both on its own and inside the bean.
        launches.add(intent(ShowResourceActivity.class).putExtra("intent_key", material.getUrl())
                .putExtra("intent_key_material", material));
        // The request for the first page of 15 in catalog 0, with empty format and tag lists
        // rather than null.
        MaterialRequestBean request = new MaterialRequestBean();
        request.setCatalog("0");
        request.setCurrentPage(1);
        request.setPageSize(15);
        request.setFormats(new ArrayList<>());
        request.setTags(new ArrayList<>());
        launches.add(intent(PublicSkinListActivity.class).putExtra("intent_key", request));
        // TemplateEslListActivity: the chosen template's skins.
        TemplateEslBean eslTemplate = new TemplateEslBean();
        eslTemplate.setId("21");
        eslTemplate.setName("Price tag 2.9");
        eslTemplate.setResolution("296x128");
        // Only id, name and resolution are set on the template; its other fields stay unset.
        launches.add(intent(TemplateSkinActivity.class).putExtra("intent_key", eslTemplate));
        // SystemTemplateListActivity: releasing one system template.
        launches.add(intent(PublishTemplateActivity.class).putExtra("template_id", "41"));
        // MarketingListAdapter: one schedule; MarketingDetailActivity: editing it.
        launches.add(intent(MarketingDetailActivity.class).putExtra("intent_scheduler_id", "51"));
        // The schedule has id 51, the same id given to MarketingDetailActivity above, plus a play
        // area and one store, so the edit screen gets every nested part; its label and content
        // lists are empty, not absent.
        SchedulerInfo schedule = gson.fromJson("{\"id\":\"51\",\"name\":\"Weekend\",\"resolution\":\"1920x1080\","
                + "\"status\":\"1\",\"startTime\":\"2026-12-20 00:00:00\",\"endTime\":\"2026-12-21 23:59:59\","
                + "\"distributeType\":\"1\",\"priority\":\"40\",\"storeCodes\":[\"S01\"],\"labels\":[],"
                + "\"stores\":[{\"storeName\":\"First store\"}],\"schedulerContentList\":[],"
                + "\"playArea\":{\"id\":\"7\",\"name\":\"Main screen\",\"resolution\":\"1920x1080\",\"preview\":\"\"}}",
                SchedulerInfo.class);
        launches.add(intent(MarketingUpdateActivity.class).putExtra("intent_scheduler_info", schedule));

        // Home: the bind tile, and the suguo customer's bind and edit tiles.
        launches.add(intent(BindActivity.class));
        // BindActivity is opened twice, the second time with intent_su_guo set to true.
        launches.add(intent(BindActivity.class).putExtra("intent_su_guo", true));
        launches.add(intent(SuGuoBindEditActivity.class));
        launches.add(intent(GoodsModifyActivity.class).putExtra("intent_key", goods));
        // Home: the POP, system template and marketing put tiles, and what they open.
        launches.add(intent(TemplateSelectActivity.class));
        launches.add(intent(SystemTemplateListActivity.class));
        launches.add(intent(TemplateSearchActivity.class));
        // The template goes in under intent_template_id; TemplateBindActivity is opened once
        // without is_show_select_goods and once with it false.
        TemplateBean popTemplate = gson.fromJson("{\"id\":\"31\",\"name\":\"Promotion\",\"resolution\":\"296x128\"}",
                TemplateBean.class);
        launches.add(intent(TemplateBindActivity.class).putExtra("intent_template_id", popTemplate));
        launches.add(intent(TemplateBindActivity.class).putExtra("intent_template_id", popTemplate)
                .putExtra("is_show_select_goods", false));
        launches.add(intent(MarketingPutActivity.class));
        MaerketingLocationBean location = gson.fromJson("{\"id\":\"7\",\"name\":\"Main screen\","
                + "\"resolution\":\"1920x1080\",\"preview\":\"\"}", MaerketingLocationBean.class);
        // An empty list of MaterialDetailBean is passed as the chosen materials, so the confirm
        // screen opens with none.
        launches.add(intent(MarketingPutConfirmActivity.class).putExtra("intent_key_location", location)
                .putExtra("intent_key_material", new ArrayList<MaterialDetailBean>()));

        // failuresOpening returns one text for the whole list, which doubles as the assertion
        // message.
        String failures = ScreenLaunches.failuresOpening(launches);
        assertTrue(failures, failures.isEmpty());
    }

    /**
     * Each intent targets the MyApplication instance, the same one whose settings were saved
     * above.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(MyApplication.getInstance(), type);
    }
}
