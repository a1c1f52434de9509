package com.calvirio.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.calvirio.stubs.server.PlatformServer.string;

/**
 * The stand-in server's paths for marketing-screen devices, groups and tags (focusmart): the device API paths; its own seed is seed-focusmart.json.
 * Every path answers in the SUC envelope and needs the security key of a direct login (or, with
 * no key, the bearer token of the normal login). Devices,
 * tag groups and device groups live here; goods come from the shared seed (a store's goods are
 * those whose "stores" name it), plus the catalogue imports, which join their store's goods
 * importSeconds after they are first asked for.
 */
final class FocusmartPaths {
    private static final PlatformServer.Envelope SUC = PlatformServer.Envelope.SUC;
    private static final PlatformServer.Auth KEY = PlatformServer.Auth.SECURITY_KEY;

    private final PlatformServer server;
    private final JsonArray devices;
    private final JsonArray tagGroups;
    private final JsonArray deviceGroups;
    private final JsonArray imports;
    private final JsonObject fieldConfigs;
    private final JsonArray goodsImages;
    /** The goods manager's edits (extraTxt1-3, url), by store code and sku. */
    private final Map<String, JsonObject> storeGoods = new HashMap<>();
    private final Map<String, Long> firstAsked = new HashMap<>();
    private int nextGroupId = 900;

    FocusmartPaths(PlatformServer server) {
        this.server = server;
        JsonObject seed = server.seed("focusmart");
        devices = array(seed, "devices");
        tagGroups = array(seed, "tagGroups");
        deviceGroups = array(seed, "deviceGroups");
        imports = array(seed, "catalogueImports");
        fieldConfigs = seed.getAsJsonObject("tableFieldConfigs");
        goodsImages = array(seed, "goodsImages");
        for (JsonElement e : array(seed, "storeGoods")) {
            JsonObject edit = e.getAsJsonObject().deepCopy();
            storeGoods.put(string(edit, "store") + "/" + string(edit, "sku"), edit);
        }
        for (JsonElement e : deviceGroups) {
            e.getAsJsonObject().addProperty("created", System.currentTimeMillis()
                    - e.getAsJsonObject().get("createdDaysAgo").getAsLong() * PlatformServer.DAY);
        }
        for (JsonElement d : devices) {
            for (JsonElement e : array(d.getAsJsonObject(), "schedules")) {
                JsonObject s = e.getAsJsonObject();
                long start = System.currentTimeMillis() + s.get("startDaysFromNow").getAsLong() * PlatformServer.DAY;
                s.addProperty("realStartTime", start);
                s.addProperty("realEndTime", start + s.get("days").getAsLong() * PlatformServer.DAY);
            }
        }
        // Devices: the store's list, one device, rename.
        server.route("POST", "pda/device/getDeviceListByStoreId", SUC, KEY, this::deviceList);
        server.route("POST", "pda/device/getDeviceByCode", SUC, KEY, this::deviceByCode);
        server.route("POST", "pda/device/update", SUC, KEY, this::updateDevice);
        // Goods on a screen, with their positions.
        server.route("POST", "open/esl/storeGoodsVerify", SUC, KEY, this::goodsVerify);
        server.route("POST", "open/esl/getDeviceGoodsPrListByDeviceCode", SUC, KEY, this::screenGoods);
        server.route("POST", "open/esl/bindGoods", SUC, KEY, this::bindGoods);
        // Goods related to a device (H5 pages).
        server.route("POST", "deviceGoodsH5Pr/getDeviceGoodsH5PrByDeviceCode", SUC, KEY, this::relations);
        server.route("POST", "deviceGoodsH5Pr/bindGoods", SUC, KEY, this::bindRelations);
        // The goods manager: field configuration, editable fields, images.
        server.route("POST", "esl/getTableFieldConfig", SUC, KEY, this::fieldConfig);
        server.route("POST", "esl/modifyStoreGoods", SUC, KEY, this::modifyGoods);
        server.route("POST", "resource/getResourceListByConditionsForPage", SUC, KEY, this::images);
        // Templates (schedules) and the goods in their areas.
        server.route("POST", "deviceMouldSkuPr/getDeviceBindingSkuList", SUC, KEY, this::schedules);
        server.route("POST", "deviceMouldSkuPr/bindSku", SUC, KEY, this::bindSchedules);
        // Tags.
        server.route("POST", "pda/tag/searchGroupTagList", SUC, KEY, this::tagGroupList);
        server.route("POST", "pda/open/device/getDeviceTagDetail", SUC, KEY, this::deviceTags);
        server.route("POST", "pda/open/device/bindTagList", SUC, KEY, this::bindTags);
        // Device groups.
        server.route("POST", "pda/device/searchDeviceGroupList", SUC, KEY, this::groupList);
        server.route("POST", "pda/device/getDeviceGroupByDeviceCode", SUC, KEY, this::groupOfDevice);
        server.route("POST", "pda/device/getDeviceGroupById", SUC, KEY, this::groupById);
        server.route("POST", "pda/device/validBindDeviceGroup", SUC, KEY, this::mayJoinGroup);
        server.route("POST", "pda/device/validDeviceGroupName", SUC, KEY, this::groupNameFree);
        server.route("POST", "pda/device/createDeviceGroup", SUC, KEY, this::createGroup);
        server.route("POST", "pda/device/updateDeviceGroup", SUC, KEY, this::updateGroup);
        server.route("POST", "pda/device/deleteDeviceGroup", SUC, KEY, this::deleteGroup);
    }

    // ---- Devices --------------------------------------------------------------------------------

    /** {storeId}: the devices of a store the user may use. */
    private PlatformServer.Reply deviceList(PlatformServer.Request r) {
        JsonObject store = usableStore(r, string(r.data(), "storeId"));
        if (store == null) {
            return SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "no permission for this store");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : devices) {
            if (string(store, "code").equals(string(e.getAsJsonObject(), "store"))) {
                JsonObject bean = deviceBean(e.getAsJsonObject());
                bean.addProperty("bindDeviceGroup", groupOf(string(e.getAsJsonObject(), "id")) != null);
                list.add(bean);
            }
        }
        return SUC.ok(list);
    }

    /** {deviceCode}: one device, whatever its store (the app compares the store itself). */
    private PlatformServer.Reply deviceByCode(PlatformServer.Request r) {
        JsonObject device = device(string(r.data(), "deviceCode"));
        return device == null ? noDevice() : SUC.ok(deviceBean(device));
    }

    /** {code, name, description, producer}: renames a device of a store the user may use. */
    private PlatformServer.Reply updateDevice(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject device = device(string(data, "code"));
        if (device == null) {
            return noDevice();
        }
        if (!server.mayUse(r.user, server.store(string(device, "store")))) {
            return SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "no permission for this device");
        }
        String name = string(data, "name");
        if (name == null || name.trim().isEmpty()) {
            return SUC.fail("E01_ARG_IS_EMPTY", "the name is empty");
        }
        device.addProperty("name", name.trim());
        return SUC.ok(null);
    }

    // ---- Goods on a screen ----------------------------------------------------------------------

    /** {barcode, storeId}: the store's goods with that sku or ean, or E01_GOODS_NO_EXIST. */
    private PlatformServer.Reply goodsVerify(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject store = usableStore(r, string(data, "storeId"));
        String barcode = string(data, "barcode");
        askImport(barcode);
        JsonObject goods = store == null || barcode == null ? null : goods(string(store, "code"), barcode);
        if (goods == null) {
            return SUC.fail("E01_GOODS_NO_EXIST", "goods does not exist");
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", string(goods, "sku"));
        bean.addProperty("storeId", string(store, "id"));
        bean.addProperty("sku", string(goods, "sku"));
        bean.addProperty("goodsName", string(goods, "name"));
        bean.addProperty("ean", string(goods, "ean"));
        bean.addProperty("specification", string(goods, "specification"));
        bean.addProperty("price1", string(goods, "price"));
        bean.addProperty("status", "1");
        JsonObject edit = storeGoods.get(string(store, "code") + "/" + string(goods, "sku"));
        for (String field : new String[] {"extraTxt1", "extraTxt2", "extraTxt3"}) {
            bean.addProperty(field, string(edit, field));
        }
        bean.addProperty("url", server.absolute(string(edit, "url"), r.portal));
        JsonArray list = new JsonArray();
        list.add(bean);
        JsonObject result = new JsonObject();
        result.add("list", list);
        return SUC.ok(result);
    }

    // ---- The goods manager ----------------------------------------------------------------------

    /** {tableCode}: the table's field configuration (which fields the detail shows). */
    private PlatformServer.Reply fieldConfig(PlatformServer.Request r) {
        String tableCode = string(r.data(), "tableCode");
        if (tableCode == null || !fieldConfigs.has(tableCode)) {
            return SUC.fail("E11_ARG_IS_INVALID", "no such table");
        }
        JsonObject result = new JsonObject();
        result.add("tableFieldConfigList", fieldConfigs.get(tableCode).deepCopy());
        return SUC.ok(result);
    }

    /** The whole goods record of the look-up, edited: keeps its extraTxt1-3 and url for the store. */
    private PlatformServer.Reply modifyGoods(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject store = usableStore(r, string(data, "storeId"));
        String sku = string(data, "sku");
        JsonObject goods = store == null || sku == null ? null : goods(string(store, "code"), sku);
        if (goods == null) {
            return SUC.fail("E01_GOODS_NO_EXIST", "goods does not exist");
        }
        JsonObject edit = new JsonObject();
        for (String field : new String[] {"extraTxt1", "extraTxt2", "extraTxt3", "url"}) {
            edit.addProperty(field, string(data, field));
        }
        storeGoods.put(string(store, "code") + "/" + string(goods, "sku"), edit);
        return SUC.ok(null);
    }

    /** {pageSize, currentPage, name, status, typeList}: one page of the images whose name holds name. */
    private PlatformServer.Reply images(PlatformServer.Request r) {
        JsonObject data = r.data();
        String name = string(data, "name") == null ? "" : string(data, "name").toLowerCase();
        String status = string(data, "status");
        JsonArray types = array(data, "typeList");
        JsonArray found = new JsonArray();
        for (JsonElement e : goodsImages) {
            JsonObject image = e.getAsJsonObject();
            if (string(image, "name").toLowerCase().contains(name)
                    && (status == null || status.equals(string(image, "status")))
                    && (types.size() == 0 || types.contains(image.get("sourceType")))) {
                JsonObject bean = image.deepCopy();
                bean.addProperty("sourcePath", server.absolute(string(image, "sourcePath"), r.portal));
                found.add(bean);
            }
        }
        int pageSize = data.get("pageSize").getAsInt();
        int page = data.get("currentPage").getAsInt();
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            list.add(found.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", found.size());
        result.addProperty("currentPage", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("pageCount", (found.size() + pageSize - 1) / pageSize);
        result.add("list", list);
        return SUC.ok(result);
    }

    /** {deviceCode, storeId}: the goods bound to the screen with their positions; E99_NO_DATA if none. */
    private PlatformServer.Reply screenGoods(PlatformServer.Request r) {
        JsonObject device = device(string(r.data(), "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : device.getAsJsonArray("goods")) {
            JsonObject bound = e.getAsJsonObject();
            JsonObject goods = goods(string(device, "store"), string(bound, "sku"));
            JsonObject bean = new JsonObject();
            bean.addProperty("deviceCode", string(device, "code"));
            bean.addProperty("deviceId", string(device, "id"));
            bean.addProperty("deviceName", string(device, "name"));
            bean.addProperty("sku", string(bound, "sku"));
            bean.addProperty("ean", goods == null ? null : string(goods, "ean"));
            bean.addProperty("goodsName", goods == null ? null : string(goods, "name"));
            bean.addProperty("storeId", storeId(device));
            bean.addProperty("xPosition", String.valueOf(bound.get("x").getAsInt()));
            bean.addProperty("yPosition", String.valueOf(bound.get("y").getAsInt()));
            bean.addProperty("type", 0);
            list.add(bean);
        }
        if (list.size() == 0) {
            return SUC.fail("E99_NO_DATA", "no data");
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return SUC.ok(result);
    }

    /**
     * {storeId, deviceCode, goodsList: [{ean, sku, xPosition, yPosition}]}: the list replaces what the
     * screen shows. Every goods must be the store's and every position inside the screen.
     */
    private PlatformServer.Reply bindGoods(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject device = device(string(data, "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        JsonObject store = usableStore(r, string(data, "storeId"));
        if (store == null || !string(store, "code").equals(string(device, "store"))) {
            return SUC.fail("E11_ARG_IS_INVALID", "the device is not in this store");
        }
        int width = Integer.parseInt(string(device, "xResolution"));
        int height = Integer.parseInt(string(device, "yResolution"));
        JsonArray bound = new JsonArray();
        JsonArray asked = data.has("goodsList") ? data.getAsJsonArray("goodsList") : new JsonArray();
        for (JsonElement e : asked) {
            JsonObject item = e.getAsJsonObject();
            if (goods(string(store, "code"), string(item, "sku")) == null) {
                return SUC.fail("E01_GOODS_NO_EXIST", "goods does not exist");
            }
            int x = item.get("xPosition").getAsInt();
            int y = item.get("yPosition").getAsInt();
            if (x < 0 || y < 0 || x > width || y > height) {
                return SUC.fail("E11_ARG_IS_INVALID", "position outside the screen");
            }
            JsonObject b = new JsonObject();
            b.addProperty("sku", string(item, "sku"));
            b.addProperty("x", x);
            b.addProperty("y", y);
            bound.add(b);
        }
        device.add("goods", bound);
        return SUC.ok(null);
    }

    // ---- Goods related to a device --------------------------------------------------------------

    /** {deviceCode, merchantId, storeId}: the related goods; E99_NO_DATA if none. */
    private PlatformServer.Reply relations(PlatformServer.Request r) {
        JsonObject device = device(string(r.data(), "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(device, "relations")) {
            JsonObject related = e.getAsJsonObject();
            JsonObject goods = goods(string(device, "store"), string(related, "sku"));
            JsonObject bean = new JsonObject();
            bean.addProperty("deviceCode", string(device, "code"));
            bean.addProperty("sku", string(related, "sku"));
            bean.addProperty("ean", goods == null ? null : string(goods, "ean"));
            bean.addProperty("goodsName", goods == null ? null : string(goods, "name"));
            bean.addProperty("type", related.has("type") ? related.get("type").getAsInt() : 0);
            list.add(bean);
        }
        if (list.size() == 0) {
            return SUC.fail("E99_NO_DATA", "no data");
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return SUC.ok(result);
    }

    /** {deviceCode, storeId, goodsList: [{sku, type}]}: the list replaces the device's related goods. */
    private PlatformServer.Reply bindRelations(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject device = device(string(data, "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        JsonObject store = usableStore(r, string(data, "storeId"));
        if (store == null || !string(store, "code").equals(string(device, "store"))) {
            return SUC.fail("E11_ARG_IS_INVALID", "the device is not in this store");
        }
        JsonArray related = new JsonArray();
        for (JsonElement e : array(data, "goodsList")) {
            JsonObject item = e.getAsJsonObject();
            if (goods(string(store, "code"), string(item, "sku")) == null) {
                return SUC.fail("E01_GOODS_NO_EXIST", "goods does not exist");
            }
            related.add(item.deepCopy());
        }
        device.add("relations", related);
        return SUC.ok(null);
    }

    // ---- Templates ------------------------------------------------------------------------------

    /** {deviceCode, storeCode}: the device's schedules with their template areas and goods; E99_NO_DATA if none. */
    private PlatformServer.Reply schedules(PlatformServer.Request r) {
        JsonObject device = device(string(r.data(), "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(device, "schedules")) {
            JsonObject schedule = e.getAsJsonObject();
            JsonObject bean = new JsonObject();
            for (String field : new String[]{"scheduleId", "scheduleName", "mouldId", "mouldName", "styleId",
                    "styleName", "execType"}) {
                bean.addProperty(field, string(schedule, field));
            }
            bean.addProperty("realStartTime", schedule.get("realStartTime").getAsLong());
            bean.addProperty("realEndTime", schedule.get("realEndTime").getAsLong());
            bean.addProperty("deviceCode", string(device, "code"));
            bean.addProperty("storeCode", string(device, "store"));
            bean.addProperty("areaInfo", schedule.get("area").toString());
            JsonArray skus = new JsonArray();
            for (JsonElement s : array(schedule, "skus")) {
                JsonObject bound = s.getAsJsonObject().deepCopy();
                JsonObject goods = goods(string(device, "store"), string(bound, "sku"));
                bound.addProperty("ean", goods == null ? null : string(goods, "ean"));
                bound.addProperty("goodsName", goods == null ? null : string(goods, "name"));
                skus.add(bound);
            }
            bean.add("skuList", skus);
            list.add(bean);
        }
        if (list.size() == 0) {
            return SUC.fail("E99_NO_DATA", "no data");
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return SUC.ok(result);
    }

    /**
     * {deviceCode, storeCode, bindList: [{scheduleId, styleId, mouldId, areaList: [{sku, ean, pageOrder,
     * areaOrder}]}]}: each schedule's goods become the list given; every goods must be the store's and
     * every area one of the template's.
     */
    private PlatformServer.Reply bindSchedules(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject device = device(string(data, "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        String storeCode = string(data, "storeCode");
        if (!string(device, "store").equals(storeCode) || !server.mayUse(r.user, server.store(storeCode))) {
            return SUC.fail("E11_ARG_IS_INVALID", "the device is not in this store");
        }
        Map<JsonObject, JsonArray> changes = new HashMap<>();
        for (JsonElement e : array(data, "bindList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject schedule = find(array(device, "schedules"), "scheduleId", string(item, "scheduleId"));
            if (schedule == null || !string(schedule, "mouldId").equals(string(item, "mouldId"))) {
                return SUC.fail("E11_ARG_IS_INVALID", "no such schedule on the device");
            }
            JsonArray skus = new JsonArray();
            for (JsonElement a : array(item, "areaList")) {
                JsonObject area = a.getAsJsonObject();
                if (goods(storeCode, string(area, "sku")) == null) {
                    return SUC.fail("E01_GOODS_NO_EXIST", "goods does not exist");
                }
                if (!hasArea(schedule, area.get("pageOrder").getAsInt(), area.get("areaOrder").getAsInt())) {
                    return SUC.fail("E11_ARG_IS_INVALID", "no such area in the template");
                }
                JsonObject bound = new JsonObject();
                bound.addProperty("pageOrder", area.get("pageOrder").getAsInt());
                bound.addProperty("areaOrder", area.get("areaOrder").getAsInt());
                bound.addProperty("sku", string(area, "sku"));
                skus.add(bound);
            }
            changes.put(schedule, skus);
        }
        changes.forEach((schedule, skus) -> schedule.add("skus", skus));
        return SUC.ok(null);
    }

    private static boolean hasArea(JsonObject schedule, int pageOrder, int areaOrder) {
        for (JsonElement p : array(schedule.getAsJsonObject("area"), "pageList")) {
            if (p.getAsJsonObject().get("pageOrder").getAsInt() == pageOrder) {
                for (JsonElement a : array(p.getAsJsonObject(), "areaList")) {
                    if (a.getAsJsonObject().get("areaOrder").getAsInt() == areaOrder) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ---- Tags -----------------------------------------------------------------------------------

    /** {type}: the tag groups of that type (0 device tags, 1 group tags) with their tags. */
    private PlatformServer.Reply tagGroupList(PlatformServer.Request r) {
        String type = string(r.data(), "type");
        JsonArray list = new JsonArray();
        for (JsonElement e : tagGroups) {
            JsonObject group = e.getAsJsonObject();
            if (type != null && !type.equals(string(group, "type"))) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", string(group, "id"));
            bean.addProperty("name", string(group, "name"));
            bean.addProperty("radioFlag", group.get("radioFlag").getAsInt());
            bean.addProperty("type", group.get("type").getAsInt());
            bean.addProperty("status", 1);
            JsonArray tags = new JsonArray();
            for (JsonElement t : group.getAsJsonArray("tags")) {
                tags.add(tagBean(group, t.getAsJsonObject()));
            }
            bean.add("tagList", tags);
            list.add(bean);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", list.size());
        result.addProperty("currentPage", 1);
        result.addProperty("pageCount", 1);
        result.addProperty("pageSize", list.size());
        result.add("list", list);
        return SUC.ok(result);
    }

    /** {deviceCode, storeId}: the device and its tags. */
    private PlatformServer.Reply deviceTags(PlatformServer.Request r) {
        JsonObject device = device(string(r.data(), "deviceCode"));
        if (device == null) {
            return noDevice();
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("deivceCode", string(device, "code"));
        bean.addProperty("deviceId", string(device, "id"));
        bean.addProperty("model", string(device, "model"));
        bean.addProperty("xResolution", string(device, "xResolution"));
        bean.addProperty("yResolution", string(device, "yResolution"));
        bean.add("tagDTOList", tagsOf(device));
        return SUC.ok(bean);
    }

    /**
     * {deviceTagMap: {deviceCode: [tagId]}}: each device's tags become the list given. Only device
     * tags (type 0) may be bound, and at most one of a single-choice group.
     */
    private PlatformServer.Reply bindTags(PlatformServer.Request r) {
        JsonElement map = r.data().get("deviceTagMap");
        if (map == null || !map.isJsonObject() || map.getAsJsonObject().size() == 0) {
            return SUC.fail("E01_ARG_IS_EMPTY", "no device given");
        }
        for (Map.Entry<String, JsonElement> entry : map.getAsJsonObject().entrySet()) {
            JsonObject device = device(entry.getKey());
            if (device == null) {
                return noDevice();
            }
            if (!server.mayUse(r.user, server.store(string(device, "store")))) {
                return SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "no permission for this device");
            }
            Map<String, Integer> perGroup = new HashMap<>();
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                JsonObject group = groupOfTag(id.getAsString());
                if (group == null || group.get("type").getAsInt() != 0) {
                    return SUC.fail("E11_ARG_IS_INVALID", "unknown tag " + id.getAsString());
                }
                int n = perGroup.merge(string(group, "id"), 1, Integer::sum);
                if (n > 1 && group.get("radioFlag").getAsInt() == 1) {
                    return SUC.fail("E11_ARG_IS_INVALID", "only one tag of " + string(group, "name"));
                }
            }
        }
        for (Map.Entry<String, JsonElement> entry : map.getAsJsonObject().entrySet()) {
            device(entry.getKey()).add("tags", entry.getValue().deepCopy());
        }
        return SUC.ok(null);
    }

    // ---- Device groups --------------------------------------------------------------------------

    /** {currentPage, pageSize, storeIdList}: the groups of those stores the user may use. */
    private PlatformServer.Reply groupList(PlatformServer.Request r) {
        JsonArray stores = array(r.data(), "storeIdList");
        JsonArray list = new JsonArray();
        for (JsonElement e : deviceGroups) {
            JsonObject group = e.getAsJsonObject();
            for (JsonElement id : stores) {
                JsonObject store = usableStore(r, id.getAsString());
                if (store != null && string(store, "code").equals(string(group, "store"))) {
                    list.add(groupBean(group));
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", String.valueOf(list.size()));
        result.addProperty("currentPage", "1");
        result.addProperty("pageCount", "1");
        result.addProperty("pageSize", String.valueOf(list.size()));
        result.add("list", list);
        return SUC.ok(result);
    }

    /** data: the device code: its group, or a group without an id when it is in none. */
    private PlatformServer.Reply groupOfDevice(PlatformServer.Request r) {
        JsonObject device = device(plainData(r));
        if (device == null) {
            return noDevice();
        }
        JsonObject group = groupOf(string(device, "id"));
        return SUC.ok(group == null ? new JsonObject() : groupBean(group));
    }

    /** data: the group id. */
    private PlatformServer.Reply groupById(PlatformServer.Request r) {
        JsonObject group = group(plainData(r));
        return group == null ? SUC.fail("E99_NO_DATA", "no such group") : SUC.ok(groupBean(group));
    }

    /** data: a device id: refused when the device is already in a group. */
    private PlatformServer.Reply mayJoinGroup(PlatformServer.Request r) {
        String deviceId = plainData(r);
        if (deviceById(deviceId) == null) {
            return noDevice();
        }
        return groupOf(deviceId) != null
                ? SUC.fail("E11_ARG_IS_INVALID", "the device is already in a group") : SUC.ok(null);
    }

    /** {deviceGroupName, storeId}: refused when the store has a group of that name. */
    private PlatformServer.Reply groupNameFree(PlatformServer.Request r) {
        JsonObject data = r.data();
        JsonObject store = usableStore(r, string(data, "storeId"));
        if (store == null) {
            return SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "no permission for this store");
        }
        return nameTaken(string(store, "code"), string(data, "deviceGroupName"), null)
                ? SUC.fail("E11_ARG_IS_INVALID", "the group name is taken") : SUC.ok(null);
    }

    /** {deviceGroupName, storeId, tagIdList, deviceInfoList: [{deviceId, row, col}]}. */
    private PlatformServer.Reply createGroup(PlatformServer.Request r) {
        JsonObject group = new JsonObject();
        group.addProperty("id", String.valueOf(nextGroupId++));
        group.addProperty("use", false);
        group.addProperty("creator", string(r.user, "trueName"));
        group.addProperty("created", System.currentTimeMillis());
        PlatformServer.Reply refused = fillGroup(r, group);
        if (refused != null) {
            return refused;
        }
        deviceGroups.add(group);
        return SUC.ok(null);
    }

    /** {deviceGroupId, deviceGroupName, storeId, tagIdList, deviceInfoList}: a group not in use. */
    private PlatformServer.Reply updateGroup(PlatformServer.Request r) {
        JsonObject group = group(string(r.data(), "deviceGroupId"));
        if (group == null) {
            return SUC.fail("E99_NO_DATA", "no such group");
        }
        if (group.get("use").getAsBoolean()) {
            return SUC.fail("E11_ARG_IS_INVALID", "the group is in use");
        }
        JsonObject changed = group.deepCopy();
        PlatformServer.Reply refused = fillGroup(r, changed);
        if (refused != null) {
            return refused;
        }
        for (Map.Entry<String, JsonElement> e : changed.entrySet()) {
            group.add(e.getKey(), e.getValue());
        }
        return SUC.ok(null);
    }

    /** data: the group id: deletes a group not in use. */
    private PlatformServer.Reply deleteGroup(PlatformServer.Request r) {
        JsonObject group = group(plainData(r));
        if (group == null) {
            return SUC.fail("E99_NO_DATA", "no such group");
        }
        if (group.get("use").getAsBoolean()) {
            return SUC.fail("E11_ARG_IS_INVALID", "the group is in use");
        }
        deviceGroups.remove(group);
        return SUC.ok(null);
    }

    /**
     * Sets name, store, tags and devices of a group from the request: the name must be free in the
     * store, the tags group tags (type 1), the devices at least two of that store, in no other group.
     */
    private PlatformServer.Reply fillGroup(PlatformServer.Request r, JsonObject group) {
        JsonObject data = r.data();
        JsonObject store = usableStore(r, string(data, "storeId"));
        if (store == null) {
            return SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "no permission for this store");
        }
        String name = string(data, "deviceGroupName");
        if (name == null || name.trim().isEmpty()) {
            return SUC.fail("E01_ARG_IS_EMPTY", "the group name is empty");
        }
        if (nameTaken(string(store, "code"), name, string(group, "id"))) {
            return SUC.fail("E11_ARG_IS_INVALID", "the group name is taken");
        }
        JsonArray tags = array(data, "tagIdList");
        for (JsonElement id : tags) {
            JsonObject tagGroup = groupOfTag(id.getAsString());
            if (tagGroup == null || tagGroup.get("type").getAsInt() != 1) {
                return SUC.fail("E11_ARG_IS_INVALID", "unknown tag " + id.getAsString());
            }
        }
        JsonArray members = new JsonArray();
        for (JsonElement e : array(data, "deviceInfoList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject device = deviceById(string(item, "deviceId"));
            if (device == null || !string(store, "code").equals(string(device, "store"))) {
                return SUC.fail("E11_ARG_IS_INVALID", "the device is not in this store");
            }
            JsonObject other = groupOf(string(device, "id"));
            if (other != null && !string(other, "id").equals(string(group, "id"))) {
                return SUC.fail("E11_ARG_IS_INVALID", "the device is already in a group");
            }
            JsonObject member = new JsonObject();
            member.addProperty("deviceId", string(device, "id"));
            member.addProperty("row", item.get("row").getAsInt());
            member.addProperty("col", item.get("col").getAsInt());
            members.add(member);
        }
        if (members.size() < 2) {
            return SUC.fail("E11_ARG_IS_INVALID", "a group needs two devices");
        }
        group.addProperty("name", name.trim());
        group.addProperty("store", string(store, "code"));
        group.add("tags", tags.deepCopy());
        group.add("devices", members);
        return null;
    }

    // ---- Beans and state helpers ----------------------------------------------------------------

    /** A device in the shape of bean/DeviceInfoBean (and DeviceListBean.DataBean). */
    private JsonObject deviceBean(JsonObject device) {
        JsonObject store = server.store(string(device, "store"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", string(device, "id"));
        bean.addProperty("code", string(device, "code"));
        bean.addProperty("name", string(device, "name"));
        bean.addProperty("model", string(device, "model"));
        bean.addProperty("status", string(device, "status"));
        bean.addProperty("storeId", string(store, "id"));
        bean.addProperty("storeCode", string(store, "code"));
        bean.addProperty("storeName", string(store, "name"));
        bean.addProperty("deviceSize", string(device, "deviceSize"));
        bean.addProperty("width", string(device, "width"));
        bean.addProperty("height", string(device, "height"));
        bean.addProperty("xResolution", string(device, "xResolution"));
        bean.addProperty("yResolution", string(device, "yResolution"));
        bean.addProperty("description", "");
        bean.addProperty("producer", "");
        bean.addProperty("type", 1);
        bean.add("tagDTOList", tagsOf(device));
        bean.add("tagList", tagsOf(device));
        return bean;
    }

    private JsonArray tagsOf(JsonObject device) {
        JsonArray list = new JsonArray();
        for (JsonElement id : device.getAsJsonArray("tags")) {
            JsonObject group = groupOfTag(id.getAsString());
            if (group != null) {
                list.add(tagBean(group, tag(group, id.getAsString())));
            }
        }
        return list;
    }

    /** A tag with both spellings of its group the beans use (TagInfoBean groupId, TagInfo groupsId). */
    private static JsonObject tagBean(JsonObject group, JsonObject tag) {
        JsonObject bean = new JsonObject();
        bean.addProperty("groupId", string(group, "id"));
        bean.addProperty("groupName", string(group, "name"));
        bean.addProperty("groupsId", string(group, "id"));
        bean.addProperty("groupsName", string(group, "name"));
        bean.addProperty("radioFlag", String.valueOf(group.get("radioFlag").getAsInt()));
        bean.addProperty("tagId", string(tag, "id"));
        bean.addProperty("tagName", string(tag, "name"));
        bean.addProperty("status", "1");
        return bean;
    }

    /** A group in the shape of GroupListBean.DeviceGroup and GroupInfoBean. */
    private JsonObject groupBean(JsonObject group) {
        JsonObject store = server.store(string(group, "store"));
        JsonObject bean = new JsonObject();
        bean.addProperty("deviceGroupId", string(group, "id"));
        bean.addProperty("deviceGroupName", string(group, "name"));
        bean.addProperty("createUserName", string(group, "creator"));
        bean.addProperty("gmtCreate", string(group, "created"));
        bean.addProperty("gmtModified", string(group, "created"));
        bean.addProperty("storeId", string(store, "id"));
        bean.addProperty("storeName", string(store, "name"));
        bean.addProperty("status", 1);
        bean.addProperty("use", group.get("use").getAsBoolean());
        JsonArray tags = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("tags")) {
            JsonObject tagGroup = groupOfTag(id.getAsString());
            if (tagGroup != null) {
                tags.add(tagBean(tagGroup, tag(tagGroup, id.getAsString())));
            }
        }
        bean.add("deviceGroupTagList", tags);
        JsonArray members = new JsonArray();
        for (JsonElement e : group.getAsJsonArray("devices")) {
            JsonObject member = e.getAsJsonObject();
            JsonObject device = deviceById(string(member, "deviceId"));
            JsonObject detail = new JsonObject();
            detail.addProperty("deviceId", string(device, "id"));
            detail.addProperty("deviceCode", string(device, "code"));
            detail.addProperty("deviceGroupId", string(group, "id"));
            detail.addProperty("model", string(device, "model"));
            detail.addProperty("size", string(device, "deviceSize"));
            detail.addProperty("width", string(device, "width"));
            detail.addProperty("height", string(device, "height"));
            detail.addProperty("xResolution", string(device, "xResolution"));
            detail.addProperty("yResolution", string(device, "yResolution"));
            detail.addProperty("storeId", string(store, "id"));
            detail.addProperty("storeName", string(store, "name"));
            detail.addProperty("status", Integer.parseInt(string(device, "status")));
            detail.addProperty("row", member.get("row").getAsInt());
            detail.addProperty("col", member.get("col").getAsInt());
            detail.add("deviceTagList", new JsonArray());
            detail.add("goodsVOList", new JsonArray());
            members.add(detail);
        }
        bean.add("deviceDetailList", members);
        return bean;
    }

    private boolean nameTaken(String storeCode, String name, String exceptId) {
        for (JsonElement e : deviceGroups) {
            JsonObject group = e.getAsJsonObject();
            if (storeCode.equals(string(group, "store")) && name != null && name.trim().equals(string(group, "name"))
                    && !string(group, "id").equals(exceptId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject device(String code) {
        return find(devices, "code", code);
    }

    private JsonObject deviceById(String id) {
        return find(devices, "id", id);
    }

    private JsonObject group(String id) {
        return find(deviceGroups, "id", id);
    }

    private JsonObject groupOf(String deviceId) {
        for (JsonElement e : deviceGroups) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("devices")) {
                if (string(m.getAsJsonObject(), "deviceId").equals(deviceId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject groupOfTag(String tagId) {
        for (JsonElement e : tagGroups) {
            if (tag(e.getAsJsonObject(), tagId) != null) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject tag(JsonObject group, String tagId) {
        return find(group.getAsJsonArray("tags"), "id", tagId);
    }

    /** The store with that id, when the caller may use it. */
    private JsonObject usableStore(PlatformServer.Request r, String storeId) {
        for (JsonObject store : server.storesOf(r.user)) {
            if (string(store, "id").equals(storeId)) {
                return store;
            }
        }
        return null;
    }

    private String storeId(JsonObject device) {
        return string(server.store(string(device, "store")), "id");
    }

    /** The store's goods with that sku or ean: the shared goods, then the imports that have arrived. */
    private JsonObject goods(String storeCode, String code) {
        for (JsonElement e : server.goods) {
            JsonObject goods = e.getAsJsonObject();
            if ((code.equals(string(goods, "sku")) || code.equals(string(goods, "ean")))
                    && goods.getAsJsonArray("stores").contains(new com.google.gson.JsonPrimitive(storeCode))) {
                return goods;
            }
        }
        for (JsonElement e : imports) {
            JsonObject goods = e.getAsJsonObject();
            Long asked = firstAsked.get(string(goods, "sku"));
            if ((code.equals(string(goods, "sku")) || code.equals(string(goods, "ean")))
                    && storeCode.equals(string(goods, "store")) && asked != null
                    && System.currentTimeMillis() - asked >= goods.get("importSeconds").getAsLong() * 1000) {
                return goods;
            }
        }
        return null;
    }

    /** A look-up of an import starts its import: it joins the store's goods importSeconds later. */
    private void askImport(String code) {
        for (JsonElement e : imports) {
            JsonObject goods = e.getAsJsonObject();
            if (code != null && (code.equals(string(goods, "sku")) || code.equals(string(goods, "ean")))) {
                firstAsked.putIfAbsent(string(goods, "sku"), System.currentTimeMillis());
            }
        }
    }

    private static PlatformServer.Reply noDevice() {
        return SUC.fail("E01_DEVICE_NO_EXIST", "device does not exist");
    }

    /** The "data" of a request whose data is a plain string (a code or an id). */
    private static String plainData(PlatformServer.Request r) {
        JsonElement d = r.json().get("data");
        return d != null && d.isJsonPrimitive() ? d.getAsString() : null;
    }

    private static JsonObject find(JsonArray array, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : array) {
            if (value.equals(string(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
