/*
 * Collects relative request paths for several backends as static strings that callers join to a
 * host, mostly mutable so the gateway segment can be swapped at runtime. The AllStar, Prismart and
 * Aurora groups build paths as proxy/ plus a service segment plus a route. Each of those groups
 * has a changeUrl that reassigns its paths around a new segment, so code reading a path after the
 * call gets the new prefix, while strings already copied keep the old one. The device and monitor
 * groups have no changeUrl and keep their initial paths. Nothing here performs requests; it only
 * holds shared path state.
 */
package com.calvirio.boundtick.api;

/**
 * Description: 接口相关
 */

public class ApiEndpoints {
    /**
     * Has no initializer and nothing in this class assigns it, so it stays null until other code
     * sets it. It is a separate field from AllStarEndpoints.HOST despite the shared name.
     */
    public static String HOST;
    /**
     * Ends with the query key and an equals sign, so the group device id is appended directly:
     * with id 42 the path becomes pda/device/getImageByDeviceGroupId?groupDeviceId=42.
     */
    public static String PIC_URL = "pda/device/getImageByDeviceGroupId?groupDeviceId=";

    /**
     * Paths for the allstar service, all routed under proxy/<segment>/ except the privacy page,
     * the organization path and the scan-rule script path, which carry no proxy prefix.
     */
    public static class AllStarEndpoints {
        /**
         * Separate from the outer ApiEndpoints.HOST and likewise null until something assigns it.
         */
        public static String HOST;
        /**
         * Read only once, when SPACE is initialized; assigning it later changes neither SPACE nor
         * any path, because changeUrl takes its segment as a parameter instead.
         */
        public static String ALL_STAR_WAY = "allstar";
        /**
         * Final and unproxied, so it keeps the same value whatever segment changeUrl is given.
         */
        public final static String PRIVACY_AGREEMENT = "base/privacy/privacy-domestic.html";
        /**
         * Evaluated at class initialization as proxy/allstar/ and, being final, never follows
         * later changes; only the initial values of the fields below use it.
         */
        private static final String SPACE = "proxy/" + ALL_STAR_WAY + "/";
        /**
         * Starts as proxy/allstar/v2/oauth/pda/token until changeUrl replaces it.
         */
        public static String LOGIN = SPACE + "v2/oauth/pda/token";
        /**
         * Already carries a query string, so any extra parameter must be joined with an ampersand
         * rather than a question mark.
         */
        public static String INFO = SPACE + "v2/pda/users/info?config=extendConfig&pluginId=saas-subscribe";
        /**
         * Ends with a slash, so a segment appended directly lands after it; MODIFY_ARTICLE and
         * CREATE_ARTICLE_LIST hold the same string, so only the field name tells them apart.
         */
        public static String CREATE_ARTICLE = SPACE +"v2/pda/article/";
        public static String MODIFY_ARTICLE = SPACE +"v2/pda/article/";
        public static String GET_I18N = SPACE + "v2/pda/terminals/article/i18n/";
        public static String GET_GOODS_I18N = SPACE + "v2/pda/";
        /**
         * Identical to GET_ARTICLE_BY_SKU, so nothing in the path itself separates a lookup by
         * name from one by SKU.
         */
        public static String GET_ARTICLE_BY_NAME = SPACE +"v2/pda/article";
        public static String GET_ARTICLE_BY_SKU = SPACE +"v2/pda/article";
        public static String MODIFY_PASSWORD = SPACE +"v2/pda/users/pwd";
        public static String FIRST_LOGIN_MODIFY_PASSWORD = SPACE +"v3/users/password/first-time";
        public static String PASSWORD_STRENGTH = SPACE + "v2/pda/password-strength";
        public static String GET_DEVICE_TYPE = SPACE + "v2/pda/device";
        public static String CREATE_ARTICLE_LIST = SPACE + "v2/pda/article/";
        /**
         * Has no proxy prefix and changeUrl does not assign it, so it is unaffected by a segment
         * switch.
         */
        public static String GET_DETAIL_USER_INFO ="open/v2/organizations";
        public static String GET_JAVA_SCRIPT = "plugins/handy-manager/v1/scan-rules/jscript";

        /**
         * Rebuilds the proxied article, login, user and device paths around the given segment; for
         * example, way "edge" gives LOGIN proxy/edge/v2/oauth/pda/token and GET_GOODS_I18N
         * proxy/edge/v2/pda/. The segment is inserted as is, so a null way yields proxy/null/ and
         * a way containing slashes adds more path levels.
         */
        public static void changeUrl(String way){
            // Built locally from the argument rather than from SPACE, which stays fixed.
            String space = "proxy/" + way + "/";
            LOGIN = space + "v2/oauth/pda/token";
            INFO = space + "v2/pda/users/info?config=extendConfig&pluginId=saas-subscribe";
            CREATE_ARTICLE = space+"v2/pda/article/";
            MODIFY_ARTICLE = space+"v2/pda/article/";
            GET_I18N = space + "v2/pda/terminals/article/i18n/";
            GET_ARTICLE_BY_NAME = space+"v2/pda/article";
            GET_ARTICLE_BY_SKU = space+"v2/pda/article";
            MODIFY_PASSWORD = space+"v2/pda/users/pwd";
            GET_DEVICE_TYPE = space + "v2/pda/device";
            CREATE_ARTICLE_LIST = space + "v2/pda/article/";
            GET_GOODS_I18N = space + "v2/pda/";
            // Reset to the same unproxied value it already had, so the segment has no effect on
            // it.
            GET_JAVA_SCRIPT = "plugins/handy-manager/v1/scan-rules/jscript";
        }
    }

    /**
     * Paths for the prismart service under proxy/<segment>/, each route starting with its own
     * slash so the segment is written without a trailing one.
     */
    public static class PrismartEndpoints {
        public static String JSESSIONID = "";
        /**
         * Only the initial field values use it; changeUrl ignores it, and assigning it later
         * changes no path.
         */
        public static String PRISMART_WAY = "prismart";
        private final static String GATEWAY = "proxy/";
        public static String GETPR = GATEWAY + PRISMART_WAY + "/getPr";
        public static String BIND_AP = GATEWAY + PRISMART_WAY + "/cgi/api/ap";
        public static String GET_APS = GATEWAY + PRISMART_WAY + "/cgi/api/aps";
        public static String DELETE_AP = GATEWAY + PRISMART_WAY + "/cgi/api/ap/delete";
        public static String GETSESSION = GATEWAY + PRISMART_WAY + "/ogi2/hsswcgi_client_setaccessstores/ver.1.0";
        public static String BIND = GATEWAY + PRISMART_WAY + "/bind";
        public static String UNBIND = GATEWAY + PRISMART_WAY + "/unbind";
        public static String GETESLS = GATEWAY + PRISMART_WAY + "/openBinding/getBindingEsls";
        /**
         * Same string as GETPR, so both fields address one route, and changeUrl again gives them
         * equal values.
         */
        public static String DEVICES_IS_EXIST = GATEWAY + PRISMART_WAY + "/getPr";

        /**
         * Reassigns every path field of this group with the given segment; for way "ps", BIND
         * becomes proxy/ps/bind and GETESLS becomes proxy/ps/openBinding/getBindingEsls.
         * JSESSIONID and PRISMART_WAY are left untouched.
         */
        public static void changeUrl(String way){
            GETPR = GATEWAY + way + "/getPr";
            BIND_AP = GATEWAY + way + "/cgi/api/ap";
            GET_APS = GATEWAY + way + "/cgi/api/aps";
            DELETE_AP = GATEWAY + way + "/cgi/api/ap/delete";
            GETSESSION = GATEWAY + way + "/ogi2/hsswcgi_client_setaccessstores/ver.1.0";
            BIND = GATEWAY + way + "/bind";
            UNBIND = GATEWAY + way + "/unbind";
            GETESLS = GATEWAY + way + "/openBinding/getBindingEsls";
            DEVICES_IS_EXIST = GATEWAY + way + "/getPr";
        }
    }


    /**
     * Paths for the device service with no proxy segment and no changeUrl, so nothing in this
     * group rewrites them; searchGroupTagList and getGroupTagInfo share one path.
     */
    public static class DeviceApiEndpoints {
        private final static String GATEWAY = "";
        //登录接口
        public static String login = GATEWAY +"pda/open/user/loginByLoginName";
        //获取商户下的门店列表
        public static String getStoreList = GATEWAY +"pda/open/store/getUserStoreList";
        //获取指定门店的设备列表
        public static String getDeviceList = GATEWAY +"pda/device/getDeviceListByStoreId";
        //获取设备标签列表
        public static String getTagsByDevice = GATEWAY +"pda/open/device/getDeviceTagDetail";
        //绑定设备标签列表方法 -- 老接口
        public static String bindTags = GATEWAY +"pda/open/device/bindTagDeviceByPda";
        //绑定设备标签列表方法 -- 新接口
        public static String bindTagsNew = GATEWAY +"pda/open/device/bindTagList";
        //绑定商品id与标签方法
        public static String bindGoods = GATEWAY +"open/esl/bindGoods";
        //获取已绑定的数据
        public static String getGoodsByDevice = GATEWAY +"open/esl/getDeviceGoodsPrListByDeviceCode";
        //检查 商品数据
        public static String checkGoods = GATEWAY +"open/esl/storeGoodsVerify";
        //获取设备信息
        public static String getDeviceInfo = GATEWAY +"pda/device/getDeviceByCode";
        //获取商品图片
        public static String getGoodsImg = GATEWAY +"resource/getResourceListByConditionsForPage";
        //保存商品信息
        public static final String SAVE_GOODS_INFO = GATEWAY +"esl/modifyStoreGoods";
        //展示商品信息
        public static final String SHOW_GOODS_INFO = GATEWAY +"esl/getTableFieldConfig";

        //设备绑定模板
        public static String bindTemplate = GATEWAY +"deviceMouldSkuPr/bindSku";
        //关联设备列表
        public static final String RELATION_DEVICE_BIND = GATEWAY +"deviceGoodsH5Pr/bindGoods";
        //获取关联的商品
        public static final String RELATION_DEVICE_GOODS = GATEWAY +"deviceGoodsH5Pr/getDeviceGoodsH5PrByDeviceCode";

        //获取当前设备绑定的模板和商品信息
        public static String getCurrentTemplateAndGoods = GATEWAY +"deviceMouldSkuPr/getDeviceBindingSkuList";

        //获取设备所属的分组信息
        public static String searchGroup = GATEWAY +"pda/device/getDeviceGroupByDeviceCode";
        //查询该设备是否可以加入分组
        public static String checkAddDeviceGroup = GATEWAY +"pda/device/validBindDeviceGroup";
        //查询分组名是否已存在
        public static String checkDeviceGroupName = GATEWAY +"pda/device/validDeviceGroupName";
        //创建设备分组
        public static String createDeviceGroup = GATEWAY +"pda/device/createDeviceGroup";
        //编辑设备分组
        public static String updateDeviceGroup = GATEWAY +"pda/device/updateDeviceGroup";
        //删除设备分组
        public static String unbindDeviceGroup = GATEWAY +"pda/device/deleteDeviceGroup";
        //获取设备分组列表
        public static String getGroupList = GATEWAY +"pda/device/searchDeviceGroupList";
        //获取设备分组详情
        public static String getGroupInfo = GATEWAY +"pda/device/getDeviceGroupById";
        //设备信息编辑
        public static String setDeviceInfo = GATEWAY +"pda/device/update";
        //查询标签组列表
        public static String searchGroupTagList = GATEWAY +"pda/tag/searchGroupTagList";
        //查询标签组列表
        public static String getGroupTagInfo = GATEWAY +"pda/tag/searchGroupTagList";


    }

    /**
     * Paths for the aurora service under proxy/<segment>/. Every path field here is assigned again
     * in changeUrl, so a new field must be added in both places or it will keep the aurora prefix
     * after a switch.
     */
    public static class AuroraEndpoints {
        public static String AURORA_WAY = "aurora";
        /**
         * Fixed at class initialization as proxy/aurora/; changeUrl builds its own prefix instead
         * of updating this one.
         */
        private static final String SPACE = "proxy/" + AURORA_WAY + "/";
        //素材列表查询接口
        public static String MATERIAL_LIST = SPACE + "pda/material/materialList";
        //绑定素材
        public static String SAVE_GOODS_MATERIAL = SPACE + "pda/goods/bindMaterial";
        //获取分辨率列表
        public static String MATERIAL_RESOLUTION_LIST = SPACE + "pda/sys/config/getResolutionList";
        //获取素材标签组
        public static String MATERIAL_TAG_GROUP_LIST = SPACE + "pda/material/tagList";
        //获取开放素材标签组
        public static String MATERIAL_PUBLIC_TAG_GROUP_LIST = SPACE + "pda/materialcenter/tagList";
        //获取素材详情
        public static String MATERIAL_DETAIL = SPACE + "pda/material/materialDetail";
        //业务场景 -- 获取营销区域列表
        public static String MARKETING_LOCATION = SPACE + "pda/play/area/getAreaPage";
        //业务场景 -- 获取模板列表
        public static String TEMPLATE_LIST = SPACE + "pda/marketing/template/getTemplatePage";
        //业务场景 -- 获取模板详情
        public static String TEMPLATE_DETAIL = SPACE + "pda/marketing/template/getTemplateInfo";
        //业务场景 -- 系统模板释放
        public static String RELEASE_TEMPLATE = SPACE + "pda/marketing/template/sysTemplateRelease";
        //业务场景 -- 按门店获取模板列表
        public static String TEMPLATE_ESL_LIST = SPACE + "pda/marketing/template/getTemplatePageByStore";
        //业务场景 -- 模板方式绑定
        public static String TEMPLATE_BIND = SPACE + "pda/marketing/template/templateRelease";
        //业务场景 -- 模板方式释放
        public static String TEMPLATE_CLEAR = SPACE + "pda/marketing/template/cancelTemplateRelease";
        //业务场景 -- 验证电子价签是否存在
        public static String DEVICE_VERIFY = SPACE + "pda/device/exists";
        //业务场景 -- 根据 sku 获取电子价签 id
        public static String GET_DEVICE_BY_SKU = SPACE + "pda/deviceBusiness/getDeviceIdBySku";
        //投放日程 - 下发日程
        public static String MARKETING_PUT = SPACE + "pda/marketing/scheduler/createScheduler";
        //根据商品 sku 获取素材信息
        public static String GOODS_MATERIAL_BY_SKU = SPACE + "pda/goods/getMaterialBySku";


        /**
         * From here down, the skin, public material, device business and scheduler paths use the
         * same prefix and are rebuilt by changeUrl like those above.
         */
        public static String SKIN_LIST = SPACE + "pda/marketing/template/getSkinList";
        public static String SKIN_PREVIEW = SPACE + "pda/esl/template/skinChangePreview";
        public static String SKIN_PUBLISH = SPACE + "pda/marketing/template/templatePeeling";
        public static String PUBLIC_MATERIAL_LIST = SPACE + "pda/materialcenter/materialList";
        public static String PUBLIC_MATERIAL_DOWNLOAD = SPACE + "pda/materialcenter/useDesignatedMaterial";
        public static String BIND = SPACE + "pda/deviceBusiness/bind";
        public static String TEMPLATE_RELEASE_AND_BIND_GOODS = SPACE + "pda/deviceBusiness/templateReleaseAndBindGoods";
        public static String CANCEL_TEMPLATE_RELEASE_AND_BIND_GOODS = SPACE + "pda/deviceBusiness/cancelTemplateReleaseAndBindGoods";
        public static String GET_BIND_SKU_BY_DEVICE_ID = SPACE + "pda/deviceBusiness/getBindSkuByDeviceId";
        public static String GET_DEVICE_RESOLUTION = SPACE + "pda/device/getDeviceResolution";
        public static String BATCH_ROTATE = SPACE + "pda/device/batchRotate";
        public static String GET_BUSINESS_LIST = SPACE + "pda/deviceBusiness/getList";
        public static String GET_DETAILS_WITH_DEVICE_STATUS = SPACE + "pda/deviceBusiness/getDetailsWithDeviceStatus";
        public static String FORCE_PUSH = SPACE + "pda/deviceBusiness/forcePush";

        /**
         * These share the route pda/marketing/scheduler/ with MARKETING_PUT, so a change to that
         * route must be made in both the declarations and changeUrl.
         */
        public static String DELETE_SCHEDULER = SPACE + "pda/marketing/scheduler/deleteScheduler";
        public static String CANCEL_SCHEDULER = SPACE + "pda/marketing/scheduler/cancelScheduler";
        public static String GET_SCHEDULER_PAGE = SPACE + "pda/marketing/scheduler/getSchedulerPage";
        public static String GET_SCHEDULER_BY_DEVICE_ID = SPACE + "pda/marketing/scheduler/getSchedulerList";
        public static String OPERATOR_SCHEDULER = SPACE + "pda/marketing/scheduler/operateScheduler";
        public static String EDIT_SCHEDULER = SPACE + "pda/marketing/scheduler/editScheduler";
        public static String GET_SCHEDULER_INFO = SPACE + "pda/marketing/scheduler/getSchedulerInfo";

        public static String GET_DEVICE_TAG_LIST = SPACE + "pda/device/deviceTag/getList";


        /**
         * Reassigns each path in this group so the given segment replaces aurora; for way "edge",
         * BIND becomes proxy/edge/pda/deviceBusiness/bind. The order of the assignments does not
         * matter, because each one depends only on the local prefix.
         */
        public static void changeUrl(String way) {
            String space = "proxy/" + way + "/";
            MATERIAL_LIST = space + "pda/material/materialList";
            SAVE_GOODS_MATERIAL = space + "pda/goods/bindMaterial";
            MATERIAL_RESOLUTION_LIST = space + "pda/sys/config/getResolutionList";
            MATERIAL_TAG_GROUP_LIST = space + "pda/material/tagList";
            MATERIAL_PUBLIC_TAG_GROUP_LIST = space + "pda/materialcenter/tagList";
            MATERIAL_DETAIL = space + "pda/material/materialDetail";
            MARKETING_LOCATION = space + "pda/play/area/getAreaPage";
            TEMPLATE_LIST = space + "pda/marketing/template/getTemplatePage";
            TEMPLATE_DETAIL = space + "pda/marketing/template/getTemplateInfo";
            RELEASE_TEMPLATE = space + "pda/marketing/template/sysTemplateRelease";
            TEMPLATE_ESL_LIST = space + "pda/marketing/template/getTemplatePageByStore";
            TEMPLATE_BIND = space + "pda/marketing/template/templateRelease";
            TEMPLATE_CLEAR = space + "pda/marketing/template/cancelTemplateRelease";
            DEVICE_VERIFY = space + "pda/device/exists";
            GET_DEVICE_BY_SKU = space + "pda/deviceBusiness/getDeviceIdBySku";
            MARKETING_PUT = space + "pda/marketing/scheduler/createScheduler";
            GOODS_MATERIAL_BY_SKU = space + "pda/goods/getMaterialBySku";
            SKIN_LIST = space + "pda/marketing/template/getSkinList";
            SKIN_PREVIEW = space + "pda/esl/template/skinChangePreview";
            SKIN_PUBLISH = space + "pda/marketing/template/templatePeeling";
            PUBLIC_MATERIAL_LIST = space + "pda/materialcenter/materialList";
            PUBLIC_MATERIAL_DOWNLOAD = space + "pda/materialcenter/useDesignatedMaterial";
            BIND = space + "pda/deviceBusiness/bind";
            TEMPLATE_RELEASE_AND_BIND_GOODS = space + "pda/deviceBusiness/templateReleaseAndBindGoods";
            CANCEL_TEMPLATE_RELEASE_AND_BIND_GOODS = space + "pda/deviceBusiness/cancelTemplateReleaseAndBindGoods";
            GET_BIND_SKU_BY_DEVICE_ID = space + "pda/deviceBusiness/getBindSkuByDeviceId";
            GET_DEVICE_RESOLUTION = space + "pda/device/getDeviceResolution";
            BATCH_ROTATE = space + "pda/device/batchRotate";
            GET_BUSINESS_LIST = space + "pda/deviceBusiness/getList";
            GET_DETAILS_WITH_DEVICE_STATUS = space + "pda/deviceBusiness/getDetailsWithDeviceStatus";
            FORCE_PUSH = space + "pda/deviceBusiness/forcePush";

            DELETE_SCHEDULER = space + "pda/marketing/scheduler/deleteScheduler";
            CANCEL_SCHEDULER = space + "pda/marketing/scheduler/cancelScheduler";
            GET_SCHEDULER_PAGE = space + "pda/marketing/scheduler/getSchedulerPage";
            GET_SCHEDULER_BY_DEVICE_ID = space + "pda/marketing/scheduler/getSchedulerList";
            OPERATOR_SCHEDULER = space + "pda/marketing/scheduler/operateScheduler";
            EDIT_SCHEDULER = space + "pda/marketing/scheduler/editScheduler";
            GET_SCHEDULER_INFO = space + "pda/marketing/scheduler/getSchedulerInfo";

            GET_DEVICE_TAG_LIST = space + "pda/device/deviceTag/getList";
        }
    }

    /**
     * Monitor and operations paths fixed at class load with no changeUrl. The service segment is
     * written into each string, so switching another group's segment leaves them unchanged.
     */
    public static class MonitorEndpoints {
        public static String REGISTER_DEVICE = "proxy/monitor/pda/registerDevice";
        /**
         * Hard-codes the allstar segment, so AllStarEndpoints.changeUrl does not redirect it.
         */
        public static String SAAS_SUBSCRIBE_DETAIL = "proxy/allstar/plugins/saas-subscribe/v1/app/subscription/detail";
        public static String GET_MONITOR_DATA = "proxy/monitor/pda/getMonitorData";
        public static String MSG_CALLBACK = "proxy/monitor/pda/msgCallback";
        /**
         * Final, unlike the neighbouring monitor paths, so it cannot be reassigned at runtime.
         */
        public static final String DEVICE_LOG_UP_LOAD = "proxy/OperationCenter/deviceLog/deviceLogUpload";
        public static String UPLOAD_LOCATION = "proxy/OperationCenter/pda/storeLocationInfoReport"; //上报坐标信息
        public static final String PULL_NOTICE = "proxy/OperationCenter/pda/pullNotice"; //公告查看
        public static final String PULL_VERSION_FILE = "proxy/OperationCenter/pda/pullVersionFile"; //拉取版本文件
        public static final String PULL_NOTICE_DETAIL = "proxy/OperationCenter/pda/pullNoticeDetail"; //公告详情
    }

}
