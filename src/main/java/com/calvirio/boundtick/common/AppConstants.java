/*
 * Gathers the app's fixed strings and numbers, grouped by area into nested classes. These include
 * keys for values kept through SpUtils, intent extra names, request and screen codes, event codes,
 * and the server response codes that ApiRequestPresenter compares against. Beside the constants,
 * it holds mutable static state shared across screens: the gateway names, the PDA and MQTT config
 * holders, the goods i18n bean, and DeviceGroupState, which screens fill while a device group is
 * edited and reset with clear(). clearStore() is the one method here that writes stored values.
 */
package com.calvirio.boundtick.common;

import com.calvirio.boundtick.bean.AllStarI18nBean;
import com.calvirio.boundtick.bean.RequestBaseDeviceBean;
import com.calvirio.boundtick.bean.TagGroupBean;
import com.calvirio.boundtick.focusmart.deviceGroup.GroupTagAdapter;
import com.calvirio.common.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppConstants {
    /**
     * saas转码返回图片
     */
    public static final int IMAGE_TYPE = 1;

    /**
     * saas转码返回视频
     */
    public static final int VIDEO_TYPE = 2;
    public static final String IGNORE_APP_VERSION = "ignore_app_version";
    /**
     * Key for the UI language; ApiRequestPresenter reads it with zh-CN as the fallback.
     */
    public static final String LANGUAGE = "language";

    /**
     * These fields are public static but not final, so any code can reassign a gateway name at
     * runtime and every later reader sees the new value.
     */
    public static class GatewayConfig {
        public static String ALLSTAR_GATEWAY = "allstar";
        public static String AURORA_GATEWAY = "aurora";
        public static String PHOENIX_GATEWAY = "vue";
        public static String PRISMART_GATEWAY = "prismart";

        public static void signOut() {
        }
    }

    /**
     * Key names for login and store values kept through SpUtils, plus a few default settings.
     */
    public static class LoginConstants {
        public static final String WORK_CODE = "work_code";
        public static final String PASSWORD = "password";
        public static final String USER_NAME = "user_name";
        public static final String TRUE_NAME = "true_name";
        public static final String USER_ID = "user_id";
        public static final String SECURITY_KEY = "security_key";
        public static final String STORE_CODE = "store_code";
        public static final String STORE_LIST = "store_list";
        public static final String STORE_NAME = "store_name";
        public static final String STORE_ID = "store_id";
        public static final String AUTO_LOGIN = "auto_login";
        public static final String MERCHANT_NAME = "merchant_name";
        /**
         * The constant is named MERCHANT_ID, but the stored key string is customerStoreCode.
         * ApiRequestPresenter reads both the merchant id and the wise customer field through this
         * key.
         */
        public static final String MERCHANT_ID = "customerStoreCode";
        public static final String LOGIN_ACCOUNTS = "login_accounts";
        public static final String DEFAULT_PORT = "443";
        /**
         * ONLINE_HOST further down is defined from this constant, so changing it changes both.
         */
        public static final String DEFAULT_IP = "https://platform.example";
        public static final String DEFAULT_PORTAL = "market-portal-device";
        public static final String DEFAULT_SAAS_HOST = "https://platform.example";
        public static final String DEFAULT_SAAS_TYPE = "3";
        public static final String CHECK_USER_AGREEMENT = "check_user_agreement";
        public static final String CONNECTED_WIFI_LIST = "connected_wifi_list";
        public static final String CHECK_ALL_STAR = "check_all_star";
        /**
         * The only boolean default in this group, paired by name with the CHECK_ALL_STAR key.
         */
        public static final boolean CHECK_ALL_STAR_DEFAULT = true;

        /**
         * Overwrites the store code, id and name with empty strings instead of removing them.
         * Afterwards getStoreCode returns an empty string and getRequestBean sends an empty
         * storeId, while user id, merchant and security key stay as stored.
         */
        public static void clearStore() {
            SpUtils.putString(MyApplication.getAppContext(), AppConstants.LoginConstants.STORE_CODE, "");
            SpUtils.putString(MyApplication.getAppContext(), AppConstants.LoginConstants.STORE_ID, "");
            SpUtils.putString(MyApplication.getAppContext(), AppConstants.LoginConstants.STORE_NAME, "");
        }
    }

    /**
     * 请求不到
     */
    public static final int DEFAULT_INT = -1;

    /**
     * Event codes are built as 90000 plus an offset, giving 90005 to 90009. This keeps them apart
     * from the 9000-based codes elsewhere in this file.
     */
    public static class RxEventCodes {

        /**
         * 关闭编辑分组页面
         */
        public static final int RX_CLOSE_GROUP = 90000 + 5;
        /**
         * 点击了某个页面需要刷新分组页面
         */
        public static final int RX_UPDATE_GROUP = 90000 + 6;

        /**
         * 更新当前组织
         */
        public static final int RX_STORE_UPDATE = 90000 + 7;

        /**
         * 登录完成
         */
        public static final int RX_LOGIN_FINISH = 90000 + 8;

        /**
         * PDA 广电系统模板准备完成
         */
        public static final int RX_SYS_TEMPLATE_RELEASE_SUCCESS = 90000 + 9;

    }

    public static class PrismartConstants {
        public static final String SESSIONID = "sessionId";

        /**
         * Same string as LoginConstants.STORE_LIST, so both constants name one key.
         */
        public static final String INTENT_STORELIST = "store_list";
        public static final String BING_LIST = "bing_list";
        public static final String SOLVE_BING_LIST = "solve_bing_list";
        public static final String DATA_STR = "prismart_data";
        public static final String INTENT_HOME_BANNER = "intent_home_banner";
        /**
         * Differs from LoginConstants.STORE_CODE, whose value is store_code, so the two are
         * separate keys.
         */
        public static final String STORE_CODE = "prismart_storeCode";
        public static final String PRICETAG_TYPE = "price_tag_type";
        public static final String SHOPWEB_STR = "ShopWeb";
        /**
         * Concatenated at compile time into ShopWeb+Python, so it is still a constant expression.
         */
        public static final String REQUEST_TYPE = SHOPWEB_STR + "+Python";
        /**
         * 9000 is the base of the 9000 + n codes in AppConstants. Their offsets run from 1 to 13,
         * so no other code repeats 9000.
         */
        public static final int DEVICE = 9000;
        public static final String MERCHANT_SUGUO = "suguo";

        /**
         * 旋转屏幕
         */
        public static final String ROTATE = "rotate";

        /**
         * 横屏
         */
        public static final String HORIZONTAL = "0";
        /**
         * Orientation values are the strings 0 and 1, not ints, so compare them with equals.
         */
        public static final String VERTICAL = "1";

    }

    /***
     * Lumina
     */
    public static final String ONLINE = "1";
    /**
     * Holds the same value as LoginConstants.DEFAULT_IP.
     */
    public static final String ONLINE_HOST = LoginConstants.DEFAULT_IP;

    /**
     * 移交设备
     */
    public static final String DEVICE_TAG_TYPE = "0";

    /**
     * 移交商品的分组
     */
    public static final String GROUP_TAG_TYPE = "1";

    public static final String DEVICE_CODE = "device_code";

    public static final String TEMPLATE_SEARCH_HISTORY = "template_search_history";

    public static final String MANDATORY_PRODUCT_SEARCH = "mandatory_product_search";

    public static final String TEMPLATE_ID = "template_id";

    /**
     * 登录之后设置配置文件
     */
    public static class ConfigKeys {
        public static final String PORT = "port";
        public static final String HOST = "host";

        public static final String PROXY = "proxy";
        public static final String PROXY_HOST = "proxy_host";
        public static final String PROXY_PORT = "proxy_port";
        public static final String PROXY_USER = "user";
        public static final String PROXY_PWD = "pwd";

        public static final String JAVA_SCRIPT_CODE = "java_script_code";

        public static final String NOTICE_ID = "notice_id";
        public static final String PORTAL = "portal";

        /**
         * 移交商品
         */
        public static final String BIND_GOODS_OPTIONS = "bind_goods_options";
        public static final String BIND_GOODS_COUNT = "bind_goods_count";

        /**
         * 移交商品是否有扩展
         */
        public static final String BIND_GOODS_EXTEND = "bind_goods_extend";

        public static final String MODIFY_GOODS_EXTEND = "modify_goods_extend";

        /**
         * 分组商品排序规则
         */
        public static final String SORT_GOODS_DATA_RULES = "sort_goods_data_rules";

        public static final String SORT_DEF = "";
        public static final String SORT_SKU = "sku";
        public static final String SORT_NAME = "name";
        public static final String SORT_EAN = "ean";

        /**
         * 请求商品（商品变价，缺货，位置变化）延迟时间
         */
        public static final String REQUEST_GOODS_DELAY_TIME = "request_goods_delay_time";
        /**
         * Plain int default that goes with the REQUEST_GOODS_DELAY_TIME key.
         */
        public static final int DEFAULT_REQUEST_GOODS_DELAY_TIME = 5;

        /**
         * 离线模板是否复制到内网
         */
        public static final String OFFLINE_TEMPLATE_COPY_LOCAL = "offline_template_copy_local";

        /**
         * 上一次显示的过期商品展示时间，判断一分钟只显示一次
         */
        public static final String LAST_SHOW_EXPIRED = "last_show_expired";

        /**
         * Has no initializer, so it is null until some code assigns a map and readers must check
         * for null. LUMINA_MQTT_CONFIG, by contrast, starts as an empty list.
         */
        public static HashMap<String, ArrayList<TagGroupBean>> PDA_CONFIG;

        /**
         * Lumina MQTT 服务配置
         */
        public static ArrayList<TagGroupBean> LUMINA_MQTT_CONFIG = new ArrayList<>();

        /**
         * Keys for the SaaS host, type and terminal list. DEFAULT_SAAS_HOST and DEFAULT_SAAS_TYPE
         * in LoginConstants carry matching names.
         */
        public static final String SAAS_HOST = "saas_host";
        public static final String SAAS_TYPE = "saas_type";
        public static final String SAAS_TERMINAL_INFO_LIST = "saas_terminal_info_list";
        public static final String SUBMIT = "submit";
    }

    /**
     * Static, process-wide state for the device group being created or edited: the id, the current
     * and previous names, and three selection lists that screens add to and read from. None of it
     * is synchronized.
     */
    public static class DeviceGroupState {
        public static String deviceGroupId;
        public static String deviceGroupName, oldDeviceGroupName;
        /**
         * The lists are created once and never replaced in this class, so references held by other
         * code stay valid across clear().
         */
        public static List<SelectedTagItem> selectPlanarTagList = new ArrayList<>();
        public static List<GroupTagAdapter.GroupTagItem> selectTagTreeList = new ArrayList<>();
        public static List<RequestBaseDeviceBean.DeviceInfoListBean> selectDeviceList = new ArrayList<>();

        /**
         * Empties the lists in place and sets the strings to empty rather than null. Before the
         * first clear or assignment the strings are still null, so readers may see null or an
         * empty string depending on order.
         */
        public static void clear() {
            selectPlanarTagList.clear();
            selectTagTreeList.clear();
            selectDeviceList.clear();
            deviceGroupName = "";
            oldDeviceGroupName = "";
            deviceGroupId = "";
        }

        /**
         * Plain holder for one selected entry; each field is null until its setter runs.
         */
        public static class SelectedTagItem {
            //分组列表中存在多个分组时会有GroupsId，否则为空字符串“”；
            private String groupsId;
            //分组列表中存在多个分组时会有GroupsName，否则为空字符串“”；
            private String groupsName;
            //分组列表中为高中标签时会有对应的TagId，否则为空字符串“”；
            private String tagId;
            //分组列表中为高中标签时会有对应的TagName，否则为空字符串“”；
            private String tagName;

            public String getGroupsId() {
                return groupsId;
            }

            public String getGroupsName() {
                return groupsName;
            }

            public String getTagId() {
                return tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setGroupsId(String groupsId) {
                this.groupsId = groupsId;
            }

            public void setGroupsName(String groupsName) {
                this.groupsName = groupsName;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }

    /**
     * Response codes come in two forms, symbolic names such as E99_NO_DATA and numeric strings
     * such as 20005. checkResponseCode in ApiRequestPresenter treats SUC and SUC_PRISMART as
     * success, and E99_SECURITY_ERROR and FOCUSMART_SECURITY_ERROR as a login timeout.
     */
    public static class ErrorCodes {

        public static final String SUC_PRISMART = "20000";
        public static final String NO_DATA_PRISMART = "20005";

        /**
         * Same value as ApiRequestPresenter.SUC.
         */
        public static final String SUC = "SUC";

        //产品异常
        public static final String E10_SYS_ERROR = "E10_SYS_ERROR";
        public static final String E99_NO_DATA = "E99_NO_DATA";

        public static final String E99_SECURITY_ERROR = "E99_SECURITY_ERROR";
        /**
         * A numeric security code that checkResponseCode handles exactly like E99_SECURITY_ERROR.
         */
        public static final String FOCUSMART_SECURITY_ERROR = "20010";
        public static final String ERROR_DEVICE_UNAVAILABLE = "20016";


        /**
         * Nothing in checkResponseCode singles these codes out, so a reply carrying one simply
         * fails the check.
         */
        public static class ArgumentErrorCodes {
            public static final String E01_ARG_IS_EMPTY = "E01_ARG_IS_EMPTY";
            public static final String E01_GOODS_NO_EXIST = "E01_GOODS_NO_EXIST";
            public static final String E01_DEVICE_NO_EXIST = "E01_DEVICE_NO_EXIST";
        }

        /**
         * Codes in the 211xx range, compared as strings like the others.
         */
        public static final String ERROR_RESOLUTION_NOT_MATCH = "21107";
        public static final String ERROR_NOT_PREVIEW = "21110";

        // 未设置模版
        public static final String ERROR_SKIN_EMPTY = "21111";
        public static final String ERROR_TEMPLATE_EMPTY = "21112";
    }

    /**
     * Screen and action codes built as 9000 plus an offset. Together with GROUP_TAG,
     * GROUP_CONFIRM, TEMPLATE, the BIND_* codes, the device-detail codes and REQUEST_CODE_TAG,
     * they cover 9001 to 9013 with no repeats.
     */
    public static final int TAG_EDIT = 9000 + 3;
    public static final int TAG_WATCH = 9000 + 4;
    public static final int GROUP_CREATE = 9000 + 5;
    public static final int GROUP_UPDATE = 9000 + 6;

    /**
     * 创建商品分组，移交商品，商品详情得到数据后进入创建商品分组页面
     */
    public static final String CREATE_GOODS_TYPE = "create_goods_type";

    /**
     * 移交商品的商品信息 删除绑定和改成已售罄
     */
    public static final String GOODS_NAME = "goods_name";
    public static final String GOODS_IMGURL = "goods_img_url";
    public static final String PAGE = "page";

    /**
     * A shared static bean with no initializer, so it is null until assigned.
     */
    public static AllStarI18nBean goodsI18n;

    public static final int GROUP_TAG = 9000 + 1;
    public static final int GROUP_CONFIRM = 9000 + 2;

    public static final String GROUP_ID = "group_id";

    public static final int TEMPLATE = 9000 + 10;

    /// 其他使用
    public static final String OTHER = "other";

    public static final int BIND_GOODS_BIND = 9000 + 8;
    public static final int BIND_GOODS_UNBIND = 9000 + 9;

    public static final int BIND_DEVICE = 9000 + 11;
    /// 打开商品详情
    public static final int DEVICE_DETAIL = 9000 + 12;
    /// 关闭商品详情
    public static final int CLOSE_DEVICE_DETAIL = 9000 + 13;

    public static final String WHICH = "which";
    public static final int INTENT_NO_USE = 999;

    /**
     * The request codes here are 1, 996, 997, 998, 9007 and 9999, all distinct from each other and
     * from INTENT_NO_USE at 999.
     */
    public static final int REQUEST_CODE_NULL = 9999;
    public static final int REQUEST_CODE_SCAN = 1;
    //移交拣货
    public static final int REQUEST_CODE_TAG_CHOOSE = 998;
    //上屏设备选择
    public static final int REQUEST_CODE_DEVICE_TAG = 997;

    public static final int REQUEST_CODE_IMG_SELECT = 996;

    public static final int REQUEST_CODE_TAG = 9000 + 7;

    /**
     * Intent extra names are plain strings, so sender and receiver must use the same constant for
     * a value to arrive.
     */
    public static final String INTENT_DEVICE_ID = "intent_device_id";
    public static final String INTENT_SCHEDULER_ID = "intent_scheduler_id";
    public static final String INTENT_SCHEDULER_INFO = "intent_scheduler_info";
    public static final String INTENT_LUMINA_DEVICE_STATE = "intent_lumina_device_state";
    public static final String INTENT_STORE_CODE = "intent_store_code";
    public static final String INTENT_MERCHANT_CODE = "intent_merchant_code";
    public static final String INTENT_SEND_TAG = "intent_send_tag";

    /**
     * 位置权限拒绝的次数记录
     */
    public static final String LOCATION_DENIED_COUNT = "location_denied_count";

    /**
     * 当前位置信息上传时间，每进入一个分组上传最新位置信息更新时间
     */
    public static final String UPLOAD_POSITION_INFORMATION_TIME = "upload_position_information_time";
}
