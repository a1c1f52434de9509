package com.calvirio.boundtick.focusmart;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calvirio.boundtick.ScreenLaunches;
import com.calvirio.boundtick.common.MyApplication;
import com.calvirio.boundtick.focusmart.bindGood.BindGoodsActivity;
import com.calvirio.boundtick.focusmart.bindTemplate.BindTemplateActivity;
import com.calvirio.boundtick.focusmart.device.DeviceDetailActivity;
import com.calvirio.boundtick.focusmart.device.DeviceListActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.DeviceGroupDetailActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.DeviceGroupTagActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.DeviceGroupTagDetailActivity;
import com.calvirio.boundtick.focusmart.deviceGroup.GroupListActivity;
import com.calvirio.boundtick.focusmart.deviceTag.DeviceTagActivity;
import com.calvirio.boundtick.focusmart.deviceTag.DeviceTagChooseActivity;
import com.calvirio.boundtick.focusmart.goodsDetail.GoodsDetailActivity;
import com.calvirio.boundtick.focusmart.goodsDetail.GoodsImageActivity;
import com.calvirio.boundtick.focusmart.relation.RelationActivity;
import com.calvirio.common.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

/** Every marketing-screen activity opens, with the extras its caller passes, without a missing view or resource. */
@RunWith(RobolectricTestRunner.class)
public class FocusmartScreensTest {

    @Test
    public void everyScreenOpensWithItsCallersExtras() throws Exception {
        // The server setting points at a closed port on this machine, so requests fail at once.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        MyApplication app = MyApplication.getInstance();
        SpUtils.putString(app, "host", "http://127.0.0.1");
        SpUtils.putString(app, "port", String.valueOf(closedPort));
        app.initRetrofit();

        List<Intent> launches = new ArrayList<>();
        // SystemMaintainActivity: device search (page 9012), device groups, device tags.
        launches.add(intent(DeviceListActivity.class).putExtra("page", 9012));
        launches.add(intent(GroupListActivity.class));
        launches.add(intent(DeviceTagActivity.class));
        // DeviceListActivity opens these pages with the chosen device's code.
        launches.add(intent(DeviceDetailActivity.class).putExtra("device_code", "100000000000000001"));
        launches.add(intent(BindTemplateActivity.class).putExtra("device_code", "100000000000000001"));
        launches.add(intent(RelationActivity.class).putExtra("device_code", "100000000000000001"));
        // No screen starts the goods binding page or the goods manager.
        launches.add(intent(BindGoodsActivity.class));
        launches.add(intent(GoodsDetailActivity.class));
        // GoodsDetailActivity: the image picker with the goods' current image and name.
        launches.add(intent(GoodsImageActivity.class).putExtra("goods_img_url", "").putExtra("goods_name", "Milk"));
        // GroupListActivity: a group's details, or a new group.
        launches.add(intent(DeviceGroupDetailActivity.class).putExtra("group_id", "1").putExtra("device_code", ""));
        launches.add(intent(DeviceGroupDetailActivity.class));
        // DeviceGroupDetailActivity: tags from the confirm flow and from the tag row, and the tag details.
        launches.add(intent(DeviceGroupTagActivity.class).putExtra("which", 9002).putExtra("other", 9005));
        launches.add(intent(DeviceGroupTagActivity.class).putExtra("which", 9001).putExtra("other", 9006));
        launches.add(intent(DeviceGroupTagDetailActivity.class));
        // DeviceTagActivity: the tag picker.
        launches.add(intent(DeviceTagChooseActivity.class));

        String failures = ScreenLaunches.failuresOpening(launches);
        assertTrue(failures, failures.isEmpty());
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(MyApplication.getInstance(), type);
    }
}
