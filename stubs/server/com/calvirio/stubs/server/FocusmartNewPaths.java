/*
 * Serves in-memory answers for the material, template and skin, and marketing-schedule paths under
 * the proxy/aurora/pda/ prefix, and registers all of its routes on the PlatformServer when it is
 * constructed. The constructor loads its JSON arrays from the server's focusmart_new seed. It
 * expands the seeded goods materials into full entries, and it turns each seeded schedule's day
 * offsets into start and end times counted from the current clock. List handlers filter these
 * shared arrays and page the hits through page(), shaping each hit into a bean whose links are
 * made absolute for the request's portal, while the stored links stay relative. Write paths
 * (downloads, bindings, releases, skin changes, schedules) change the arrays in place, and new
 * template and schedule ids come from one counter that starts at 10000. Only a cancelled
 * schedule's stored status counts; any other status is worked out again on each read by comparing
 * formatted time strings with the clock.
 */
package com.calvirio.stubs.server;

import com.calvirio.stubs.server.PlatformServer.Auth;
import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import static com.calvirio.stubs.server.PlatformServer.string;

/** The stand-in server's paths for templates, materials, marketing and the monitor (focusmart_new): Aurora and Monitor paths; its own seed is seed-focusmart_new.json. */
final class FocusmartNewPaths {
    private static final String AURORA = "proxy/aurora/pda/";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final PlatformServer server;
    private final JsonArray tags;
    private final JsonArray publicTags;
    /** The merchant's own material library; public materials are copied into it on download. */
    final JsonArray materials;
    private final JsonArray publicMaterials;
    /** store|sku -> {imageList, videoList} of material entries. */
    final Map<String, JsonObject> goodsMaterials = new LinkedHashMap<>();
    /** Marketing templates (type "1" system, "2" a store's own), some with skins. */
    final JsonArray templates;
    private final JsonArray areas;
    private final JsonArray deviceTags;
    /** Marketing schedules. */
    final JsonArray schedulers = new JsonArray();
    private int nextId = 10000;

    FocusmartNewPaths(PlatformServer server) {
        this.server = server;
        JsonObject seed = server.seed("focusmart_new");
        tags = seed.getAsJsonArray("tags");
        publicTags = seed.getAsJsonArray("publicTags");
        materials = seed.getAsJsonArray("materials");
        publicMaterials = seed.getAsJsonArray("publicMaterials");
        templates = seed.getAsJsonArray("templates");
        areas = seed.getAsJsonArray("areas");
        deviceTags = seed.getAsJsonArray("deviceTags");
        for (JsonElement e : seed.getAsJsonArray("goodsMaterials")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.add("imageList", expand(g.getAsJsonArray("imageList")));
            entry.add("videoList", expand(g.getAsJsonArray("videoList")));
            goodsMaterials.put(string(g, "store") + "|" + string(g, "sku"), entry);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("schedulers")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            long start = now + s.get("startDaysFromNow").getAsLong() * PlatformServer.DAY;
            s.addProperty("startTime", format(start));
            s.addProperty("endTime", format(start + s.get("days").getAsLong() * PlatformServer.DAY));
            s.addProperty("creator", "admin");
            s.addProperty("createdAt", start - PlatformServer.DAY);
            JsonArray contents = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("materialIds")) {
                contents.add(content(material(materials, id.getAsString())));
            }
            s.add("schedulerContentList", contents);
            schedulers.add(s);
        }

        Auth a = Auth.BEARER;
        Envelope o = Envelope.OPERATION;
        // Materials.
        server.route("POST", AURORA + "material/materialList", o, a, r -> materialList(r, materials));
        server.route("POST", AURORA + "materialcenter/materialList", o, a, r -> materialList(r, publicMaterials));
        server.route("POST", AURORA + "sys/config/getResolutionList", o, a, this::resolutions);
        server.route("POST", AURORA + "material/tagList", o, a, r -> tagList(r, tags));
        server.route("POST", AURORA + "materialcenter/tagList", o, a, r -> tagList(r, publicTags));
        server.route("POST", AURORA + "material/materialDetail", o, a, this::materialDetail);
        server.route("POST", AURORA + "materialcenter/useDesignatedMaterial", o, a, this::downloadPublic);
        server.route("POST", AURORA + "goods/getMaterialBySku", o, a, this::goodsMaterial);
        server.route("POST", AURORA + "goods/bindMaterial", o, a, this::saveGoodsMaterial);
        // Templates and skins.
        server.route("POST", AURORA + "marketing/template/getTemplatePage", o, a, this::templatePage);
        server.route("POST", AURORA + "marketing/template/getTemplateInfo", o, a, this::templateInfo);
        server.route("POST", AURORA + "marketing/template/sysTemplateRelease", o, a, this::release);
        server.route("POST", AURORA + "marketing/template/getTemplatePageByStore", o, a, this::storeTemplates);
        server.route("POST", AURORA + "marketing/template/getSkinList", o, a, this::skinList);
        server.route("POST", AURORA + "esl/template/skinChangePreview", o, a, this::skinPreview);
        server.route("POST", AURORA + "marketing/template/templatePeeling", o, a, this::skinPublish);
        // Marketing.
        server.route("POST", AURORA + "play/area/getAreaPage", o, a, this::areaPage);
        server.route("POST", AURORA + "device/deviceTag/getList", o, a, r -> tagList(r, deviceTags));
        server.route("POST", AURORA + "marketing/scheduler/createScheduler", o, a, this::createScheduler);
        server.route("POST", AURORA + "marketing/scheduler/getSchedulerPage", o, a, this::schedulerPage);
        server.route("POST", AURORA + "marketing/scheduler/getSchedulerList", o, a, this::schedulersOfDevice);
        server.route("POST", AURORA + "marketing/scheduler/getSchedulerInfo", o, a, this::schedulerInfo);
        server.route("POST", AURORA + "marketing/scheduler/cancelScheduler", o, a, this::cancelScheduler);
        server.route("POST", AURORA + "marketing/scheduler/editScheduler", o, a, this::editScheduler);
    }

    // ---- Goods search (AllStar) ------------------------------------------------------------------

    // ---- Materials ------------------------------------------------------------------------------

    /**
     * materialList {formats: ["1" image | "2" video], width, height, name, tags, ptags, currentPage,
     * pageSize}: one page of the library (or the public centre) that matches every given filter.
     */
    private Reply materialList(Request r, JsonArray source) {
        JsonObject q = r.data();
        List<String> formats = strings(q.get("formats"));
        List<String> wantedTags = strings(q.get("tags"));
        List<String> groups = strings(q.get("ptags"));
        String width = string(q, "width");
        String height = string(q, "height");
        String name = string(q, "name");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : source) {
            JsonObject m = e.getAsJsonObject();
            if (!formats.isEmpty() && !formats.contains(string(m, "type"))) {
                continue;
            }
            if (width != null && !width.isEmpty() && !"0".equals(width) && (!width.equals(string(m, "width"))
                    || !String.valueOf(height).equals(string(m, "height")))) {
                continue;
            }
            if (name != null && !name.isEmpty()
                    && !string(m, "name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                continue;
            }
            if (!tagged(m, wantedTags, groups, source == publicMaterials ? publicTags : tags)) {
                continue;
            }
            hits.add(m);
        }
        return Envelope.OPERATION.ok(page(q, hits, m -> materialBean(m, r.portal)));
    }

    /** True when no tag filter is set, or the material carries a chosen tag or a tag of a chosen group. */
    private static boolean tagged(JsonObject m, List<String> wanted, List<String> groups, JsonArray tagTable) {
        if (wanted.isEmpty() && groups.isEmpty()) {
            return true;
        }
        for (JsonElement t : m.getAsJsonArray("tags")) {
            String id = t.getAsString();
            if (wanted.contains(id)) {
                return true;
            }
            for (JsonElement e : tagTable) {
                JsonObject tag = e.getAsJsonObject();
                if (id.equals(string(tag, "id")) && groups.contains(string(tag, "pid"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** getResolutionList: the resolutions the library's materials come in, each once. */
    private Reply resolutions(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : materials) {
            JsonObject m = e.getAsJsonObject();
            String resolution = string(m, "width") + "x" + string(m, "height");
            if (!list.contains(new com.google.gson.JsonPrimitive(resolution))) {
                list.add(resolution);
            }
        }
        return Envelope.OPERATION.ok(list);
    }

    /** tagList {pid, currentPage, pageSize}: the tags under that parent ("0" gives the groups). */
    private Reply tagList(Request r, JsonArray table) {
        JsonObject q = r.data();
        String pid = string(q, "pid");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject t = e.getAsJsonObject();
            if (pid == null || pid.equals(string(t, "pid"))) {
                hits.add(t);
            }
        }
        return Envelope.OPERATION.ok(page(q, hits, t -> {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", string(t, "id"));
            bean.addProperty("pid", string(t, "pid"));
            bean.addProperty("name", string(t, "name"));
            return bean;
        }));
    }

    /** materialDetail {id}: one material of the library, or 20005. */
    private Reply materialDetail(Request r) {
        JsonObject m = material(materials, string(r.data(), "id"));
        if (m == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        JsonObject bean = materialBean(m, r.portal);
        bean.addProperty("catalog", "0");
        bean.addProperty("status", "1");
        // The detail gives the play time in milliseconds (the list gives it in seconds).
        bean.addProperty("duration", m.get("duration").getAsInt() * 1000);
        bean.addProperty("length", String.valueOf(m.get("duration").getAsInt() * 1000));
        bean.addProperty("gmtCreate", "2024-05-01 10:00:00");
        if ("2".equals(string(m, "type"))) {
            bean.addProperty("mpeg4Url", bean.get("url").getAsString());
            bean.addProperty("mpeg4Md5", string(bean, "md5"));
            bean.addProperty("mpeg4Length", "20");
        }
        return Envelope.OPERATION.ok(bean);
    }

    /** useDesignatedMaterial {ids}: copies those public materials into the library (once each). */
    private Reply downloadPublic(Request r) {
        List<String> ids = strings(r.data().get("ids"));
        if (ids.isEmpty()) {
            return Envelope.OPERATION.fail("20007", "ids are empty");
        }
        for (String id : ids) {
            JsonObject m = material(publicMaterials, id);
            if (m == null) {
                return Envelope.OPERATION.fail("20005", "no public material " + id);
            }
        }
        for (String id : ids) {
            // The library's copy of public material n is material 1000 + n.
            String copyId = String.valueOf(1000 + Integer.parseInt(id));
            if (material(materials, copyId) == null) {
                JsonObject copy = material(publicMaterials, id).deepCopy();
                copy.addProperty("id", copyId);
                copy.add("tags", new JsonArray());
                materials.add(copy);
            }
        }
        return Envelope.OPERATION.ok(new com.google.gson.JsonPrimitive("true"));
    }

    /** getMaterialBySku {sku, storeCode}: the goods' images and videos in that store (null data when none). */
    private Reply goodsMaterial(Request r) {
        JsonObject q = r.data();
        JsonObject store = server.store(string(q, "storeCode"));
        if (store == null || !server.mayUse(r.user, store)) {
            return Envelope.OPERATION.fail("20012", "store unusable");
        }
        JsonObject entry = goodsMaterials.get(string(q, "storeCode") + "|" + string(q, "sku"));
        if (entry == null) {
            return Envelope.OPERATION.ok(null);
        }
        JsonObject data = entry.deepCopy();
        for (String list : new String[]{"imageList", "videoList"}) {
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject m = e.getAsJsonObject();
                for (String link : new String[]{"url", "preview"}) {
                    m.addProperty(link, server.absolute(string(m, link), r.portal));
                }
            }
        }
        return Envelope.OPERATION.ok(data);
    }

    /**
     * bindMaterial {sku, storeCode, imageList, videoList}: the entries not flagged "delete" become
     * the goods' images and videos; each must name a material of the library.
     */
    private Reply saveGoodsMaterial(Request r) {
        JsonObject q = r.data();
        String storeCode = string(q, "storeCode");
        JsonObject store = server.store(storeCode);
        if (store == null || !server.mayUse(r.user, store)) {
            return Envelope.OPERATION.fail("20012", "store unusable");
        }
        if (goods(string(q, "sku"), storeCode) == null) {
            return Envelope.OPERATION.fail("20015", "sku unusable");
        }
        JsonObject entry = new JsonObject();
        for (String list : new String[]{"imageList", "videoList"}) {
            JsonArray kept = new JsonArray();
            JsonArray sent = q.has(list) && q.get(list).isJsonArray() ? q.getAsJsonArray(list) : new JsonArray();
            for (JsonElement e : sent) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("delete") && m.get("delete").getAsBoolean()) {
                    continue;
                }
                JsonObject known = material(materials, string(m, "materialId"));
                if (known == null) {
                    return Envelope.OPERATION.fail("21102", "no material " + string(m, "materialId"));
                }
                kept.add(entryOf(known));
            }
            entry.add(list, kept);
        }
        goodsMaterials.put(storeCode + "|" + string(q, "sku"), entry);
        return Envelope.OPERATION.ok(new JsonObject());
    }

    private JsonArray expand(JsonArray seeded) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seeded) {
            list.add(entryOf(material(materials, string(e.getAsJsonObject(), "materialId"))));
        }
        return list;
    }

    /** A library material in the shape of GoodsMaterialBean.MaterialBean, links relative. */
    private static JsonObject entryOf(JsonObject m) {
        JsonObject entry = new JsonObject();
        entry.addProperty("materialId", string(m, "id"));
        entry.addProperty("name", string(m, "name"));
        entry.addProperty("type", string(m, "type"));
        entry.addProperty("width", string(m, "width"));
        entry.addProperty("height", string(m, "height"));
        entry.addProperty("formats", string(m, "formats"));
        entry.addProperty("url", string(m, "url"));
        entry.addProperty("preview", preview(m));
        entry.addProperty("duration", m.get("duration").getAsLong());
        entry.addProperty("md5", PlatformServer.md5(string(m, "url")));
        entry.addProperty("level", "0");
        entry.add("tagIdList", m.get("tags").deepCopy());
        return entry;
    }

    private JsonObject materialBean(JsonObject m, String portal) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", string(m, "id"));
        bean.addProperty("name", string(m, "name"));
        bean.addProperty("formats", string(m, "formats"));
        bean.addProperty("width", string(m, "width"));
        bean.addProperty("height", string(m, "height"));
        bean.addProperty("duration", m.get("duration").getAsInt());
        bean.addProperty("url", server.absolute(string(m, "url"), portal));
        bean.addProperty("preview", server.absolute(preview(m), portal));
        bean.addProperty("md5", PlatformServer.md5(string(m, "url")));
        bean.addProperty("source", "1");
        bean.addProperty("auditStatus", "2");
        bean.addProperty("handleStatus", "2");
        bean.add("tagIdList", m.get("tags").deepCopy());
        return bean;
    }

    private static String preview(JsonObject m) {
        return m.has("preview") ? string(m, "preview") : string(m, "url");
    }

    // ---- Templates and skins --------------------------------------------------------------------

    /**
     * getTemplatePage {type, resolutionList, exclResolution, name, currentPage, pageSize}: system
     * templates (type "1"), or the templates of the user's chosen store (type "2").
     */
    private Reply templatePage(Request r) {
        JsonObject q = r.data();
        String type = string(q, "type");
        List<String> only = strings(q.get("resolutionList"));
        List<String> except = strings(q.get("exclResolution"));
        String name = string(q, "name");
        String store = server.chosenStore(string(r.user, "login"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : templates) {
            JsonObject t = e.getAsJsonObject();
            String resolution = string(t, "resolution");
            if ((type != null && !type.equals(string(t, "type")))
                    || ("2".equals(string(t, "type")) && !contains(t.getAsJsonArray("stores"), store))
                    || (!only.isEmpty() && !only.contains(resolution)) || except.contains(resolution)
                    || (name != null && !name.isEmpty()
                    && !string(t, "name").toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))) {
                continue;
            }
            hits.add(t);
        }
        return Envelope.OPERATION.ok(page(q, hits, t -> templateBean(t, r.portal)));
    }

    private JsonObject templateBean(JsonObject t, String portal) {
        JsonObject bean = new JsonObject();
        bean.addProperty("customer", "M001");
        bean.addProperty("id", string(t, "id"));
        bean.addProperty("name", string(t, "name"));
        bean.addProperty("status", "1");
        bean.addProperty("type", string(t, "type"));
        bean.addProperty("resolution", string(t, "resolution"));
        bean.addProperty("pageCount", "1");
        bean.addProperty("areaCount", String.valueOf(t.getAsJsonArray("adResolutionList").size()));
        bean.addProperty("totalDuration", "15");
        bean.addProperty("thumbnail", server.absolute(string(t, "thumbnail"), portal));
        bean.addProperty("bindVersion", "1");
        bean.addProperty("unBindVersion", "1");
        bean.add("sceneNumberList", t.get("sceneNumberList").deepCopy());
        JsonArray urls = new JsonArray();
        urls.add(server.absolute(string(t, "thumbnail"), portal));
        bean.add("urlList", urls);
        return bean;
    }

    /** getTemplateInfo {id}: a template with one page, its bound and unbound label thumbnails. */
    private Reply templateInfo(Request r) {
        JsonObject t = template(string(r.data(), "id"));
        if (t == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        JsonObject bean = templateBean(t, r.portal);
        bean.add("adResolutionList", t.get("adResolutionList").deepCopy());
        String thumbnail = server.absolute(string(t, "thumbnail"), r.portal);
        JsonObject page = new JsonObject();
        page.addProperty("pageType", "1");
        for (String side : new String[]{"bindEslTemplate", "unbindEslTemplate"}) {
            JsonObject eslPage = new JsonObject();
            eslPage.addProperty("name", string(t, "name"));
            eslPage.addProperty("pageThumbnail", thumbnail);
            eslPage.addProperty("goodsCount", "1");
            JsonArray eslPages = new JsonArray();
            eslPages.add(eslPage);
            JsonObject esl = new JsonObject();
            esl.addProperty("eslTemplateId", string(t, "id") + "-" + side);
            esl.addProperty("eslTemplateName", string(t, "name"));
            esl.add("eslPageList", eslPages);
            page.add(side, esl);
        }
        JsonArray pages = new JsonArray();
        pages.add(page);
        bean.add("pageList", pages);
        return Envelope.OPERATION.ok(bean);
    }

    /**
     * sysTemplateRelease {id, name, resolution, scope, type, storeCodes, thumbnail}: the system
     * template becomes a template of each store named (one copy per template and store).
     */
    private Reply release(Request r) {
        JsonObject q = r.data();
        JsonObject system = template(string(q, "id"));
        if (system == null || !"1".equals(string(system, "type"))) {
            return Envelope.OPERATION.fail("20014", "template unusable");
        }
        List<String> stores = strings(q.get("storeCodes"));
        if (stores.isEmpty() || stores.contains("")) {
            return Envelope.OPERATION.fail("20007", "storeCodes are empty");
        }
        for (String code : stores) {
            JsonObject store = server.store(code);
            if (store == null || !server.mayUse(r.user, store)) {
                return Envelope.OPERATION.fail("20012", "store unusable");
            }
        }
        for (String code : stores) {
            boolean released = false;
            for (JsonElement e : templates) {
                JsonObject t = e.getAsJsonObject();
                if (string(system, "id").equals(string(t, "source")) && contains(t.getAsJsonArray("stores"), code)) {
                    released = true;
                }
            }
            if (!released) {
                JsonObject copy = system.deepCopy();
                copy.addProperty("id", String.valueOf(nextId++));
                copy.addProperty("type", "2");
                copy.addProperty("source", string(system, "id"));
                JsonArray at = new JsonArray();
                at.add(code);
                copy.add("stores", at);
                templates.add(copy);
            }
        }
        return Envelope.OPERATION.ok(new com.google.gson.JsonPrimitive(true));
    }

    /** getTemplatePageByStore {storeCode}: the store's own templates; includeSkin when they have skins. */
    private Reply storeTemplates(Request r) {
        String code = string(r.data(), "storeCode");
        JsonObject store = server.store(code);
        if (store == null || !server.mayUse(r.user, store)) {
            return Envelope.OPERATION.fail("20012", "store unusable");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : templates) {
            JsonObject t = e.getAsJsonObject();
            if ("2".equals(string(t, "type")) && contains(t.getAsJsonArray("stores"), code)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", string(t, "id"));
                bean.addProperty("name", string(t, "name"));
                bean.addProperty("resolution", string(t, "resolution"));
                bean.addProperty("thumbnail", server.absolute(string(t, "thumbnail"), r.portal));
                bean.addProperty("includeSkin", t.has("skins"));
                list.add(bean);
            }
        }
        return list.size() == 0 ? Envelope.OPERATION.fail("20005", "no data") : Envelope.OPERATION.ok(list);
    }

    /** getSkinList {id, storeCode}: the template's skins for bound and unbound labels, or 21111. */
    private Reply skinList(Request r) {
        JsonObject t = template(string(r.data(), "id"));
        if (t == null || !t.has("skins")) {
            return Envelope.OPERATION.fail("21111", "template has no skin");
        }
        JsonObject skins = t.getAsJsonObject("skins");
        JsonObject bean = new JsonObject();
        bean.add("bindTemplate", skinTemplate(t, skins, "bind", r.portal));
        bean.add("unBindTemplate", skinTemplate(t, skins, "unbind", r.portal));
        return Envelope.OPERATION.ok(bean);
    }

    private JsonObject skinTemplate(JsonObject t, JsonObject skins, String side, String portal) {
        JsonArray list = new JsonArray();
        for (JsonElement e : skins.getAsJsonArray(side)) {
            JsonObject skin = e.getAsJsonObject().deepCopy();
            skin.addProperty("url", server.absolute(string(skin, "url"), portal));
            list.add(skin);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", string(t, "id") + "-" + side);
        bean.add("skinList", list);
        return bean;
    }

    /**
     * skinChangePreview {eslTemplateId, skinChangeList}: renders the label at the template's
     * resolution with the chosen material stretched over it, as one gzipped PNG area; 21110 when
     * the skin is not the template's.
     */
    private Reply skinPreview(Request r) throws IOException {
        JsonObject q = r.data();
        String templateId = string(q, "eslTemplateId");
        int dash = templateId == null ? -1 : templateId.lastIndexOf('-');
        JsonObject t = dash < 0 ? null : template(templateId.substring(0, dash));
        JsonArray changes = q.has("skinChangeList") ? q.getAsJsonArray("skinChangeList") : new JsonArray();
        if (t == null || !t.has("skins") || changes.size() == 0) {
            return Envelope.OPERATION.fail("21110", "nothing to preview");
        }
        JsonObject change = changes.get(0).getAsJsonObject();
        if (skin(t, templateId.substring(dash + 1), string(change, "bindKey")) == null) {
            return Envelope.OPERATION.fail("21110", "no such skin");
        }
        String[] size = string(t, "resolution").split("x");
        int width = Integer.parseInt(size[0]);
        int height = Integer.parseInt(size[1]);
        BufferedImage label = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = label.createGraphics();
        BufferedImage material = ImageIO.read(new ByteArrayInputStream(file(string(change, "url"))));
        g.drawImage(material, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(label, "png", png);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(png.toByteArray());
        }
        JsonObject area = new JsonObject();
        area.addProperty("eslImage", Base64.getEncoder().encodeToString(zipped.toByteArray()));
        area.addProperty("type", 1);
        area.addProperty("level", 1);
        area.addProperty("startX", 0);
        area.addProperty("startY", 0);
        area.addProperty("width", width);
        area.addProperty("height", height);
        JsonArray eslAreas = new JsonArray();
        eslAreas.add(area);
        JsonObject data = new JsonObject();
        data.add("eslAreaList", eslAreas);
        return Envelope.OPERATION.ok(data);
    }

    /** templatePeeling {id, bindTemplate, unBindTemplate}: the listed skins take the chosen materials. */
    private Reply skinPublish(Request r) {
        JsonObject q = r.data();
        JsonObject t = template(string(q, "id"));
        if (t == null || !t.has("skins")) {
            return Envelope.OPERATION.fail("21112", "no such template");
        }
        for (String[] side : new String[][]{{"bindTemplate", "bind"}, {"unBindTemplate", "unbind"}}) {
            if (!q.has(side[0]) || !q.get(side[0]).isJsonObject()) {
                continue;
            }
            for (JsonElement e : q.getAsJsonObject(side[0]).getAsJsonArray("skinList")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject skin = skin(t, side[1], string(sent, "bindKey"));
                if (skin == null || string(sent, "url") == null) {
                    return Envelope.OPERATION.fail("20008", "no such skin or no material");
                }
                skin.addProperty("url", relative(string(sent, "url")));
                skin.addProperty("materialName", string(sent, "materialName"));
            }
        }
        return Envelope.OPERATION.ok(new com.google.gson.JsonPrimitive("true"));
    }

    private static JsonObject skin(JsonObject t, String side, String bindKey) {
        if (!t.has("skins") || !t.getAsJsonObject("skins").has(side)) {
            return null;
        }
        for (JsonElement e : t.getAsJsonObject("skins").getAsJsonArray(side)) {
            if (e.getAsJsonObject().get("bindKey").getAsString().equals(bindKey)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- Marketing ------------------------------------------------------------------------------

    /** getAreaPage: the play areas of the user's chosen store. */
    private Reply areaPage(Request r) {
        String store = server.chosenStore(string(r.user, "login"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : areas) {
            if (string(e.getAsJsonObject(), "store").equals(store)) {
                hits.add(e.getAsJsonObject());
            }
        }
        return Envelope.OPERATION.ok(page(r.data(), hits, a -> {
            JsonObject bean = a.deepCopy();
            bean.remove("store");
            bean.addProperty("preview", server.absolute("files/focusmart_new-template-price.png", r.portal));
            return bean;
        }));
    }

    /**
     * createScheduler: a schedule of the given materials on a play area of the store, from its
     * first start to its last end. Refused without materials (20007), with an end before the
     * start (20008), or without targets when it is not for all devices (20007).
     */
    private Reply createScheduler(Request r) {
        JsonObject q = r.data();
        Reply refused = checkSchedule(q, r);
        if (refused != null) {
            return refused;
        }
        JsonObject s = new JsonObject();
        s.addProperty("id", String.valueOf(nextId++));
        s.addProperty("creator", string(r.user, "login"));
        s.addProperty("status", 0);
        s.addProperty("createdAt", System.currentTimeMillis());
        fill(s, q);
        schedulers.add(s);
        JsonObject data = new JsonObject();
        data.addProperty("id", string(s, "id"));
        return Envelope.OPERATION.ok(data);
    }

    /** editScheduler {id, ...}: the creator changes a schedule that has not ended or been cancelled. */
    private Reply editScheduler(Request r) {
        JsonObject q = r.data();
        JsonObject s = scheduler(string(q, "id"));
        if (s == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        if (!string(r.user, "login").equals(string(s, "creator")) || !"1".equals(status(s)) && !"2".equals(status(s))) {
            return Envelope.OPERATION.fail("20010", "permission denied");
        }
        Reply refused = checkSchedule(q, r);
        if (refused != null) {
            return refused;
        }
        fill(s, q);
        return Envelope.OPERATION.ok(new JsonObject());
    }

    private Reply checkSchedule(JsonObject q, Request r) {
        List<String> stores = strings(q.get("storeCodes"));
        for (String code : stores) {
            JsonObject store = server.store(code);
            if (store == null || !server.mayUse(r.user, store)) {
                return Envelope.OPERATION.fail("20012", "store unusable");
            }
        }
        if (area(string(q, "playAreaId")) == null) {
            return Envelope.OPERATION.fail("20005", "no such play area");
        }
        JsonArray contents = q.has("schedulerContentList") && q.get("schedulerContentList").isJsonArray()
                ? q.getAsJsonArray("schedulerContentList") : new JsonArray();
        if (contents.size() == 0) {
            return Envelope.OPERATION.fail("20007", "no materials");
        }
        for (JsonElement e : contents) {
            JsonObject content = e.getAsJsonObject().getAsJsonObject("content");
            if (content == null || material(materials, string(content, "materialId")) == null) {
                return Envelope.OPERATION.fail("21102", "material unknown");
            }
        }
        String[] range = range(q);
        if (range == null || range[1].compareTo(range[0]) < 0) {
            return Envelope.OPERATION.fail("20008", "end before start");
        }
        int distribute = q.has("distributeType") ? q.get("distributeType").getAsInt() : 1;
        if (distribute != 1 && strings(q.get("labels")).isEmpty()) {
            return Envelope.OPERATION.fail("20007", "no targets");
        }
        return null;
    }

    private void fill(JsonObject s, JsonObject q) {
        String[] range = range(q);
        s.addProperty("name", string(q, "name"));
        s.addProperty("store", strings(q.get("storeCodes")).isEmpty() ? "" : strings(q.get("storeCodes")).get(0));
        s.addProperty("playAreaId", string(q, "playAreaId"));
        s.addProperty("resolution", string(q, "resolution"));
        s.addProperty("priority", string(q, "priority"));
        s.addProperty("distributeType", q.has("distributeType") ? q.get("distributeType").getAsInt() : 1);
        s.add("labels", q.has("labels") && q.get("labels").isJsonArray() ? q.get("labels").deepCopy() : new JsonArray());
        s.addProperty("startTime", range[0]);
        s.addProperty("endTime", range[1]);
        JsonArray contents = new JsonArray();
        for (JsonElement e : q.getAsJsonArray("schedulerContentList")) {
            contents.add(content(material(materials,
                    string(e.getAsJsonObject().getAsJsonObject("content"), "materialId"))));
        }
        s.add("schedulerContentList", contents);
    }

    /** The first start and last end of the schedule's time pairs ("yyyy-MM-dd HH:mm:ss"), or null. */
    private static String[] range(JsonObject q) {
        JsonObject time = q.has("schedulerTime") && q.get("schedulerTime").isJsonObject()
                ? q.getAsJsonObject("schedulerTime") : null;
        JsonArray pairs = time == null || !time.has("timePairList") ? null : time.getAsJsonArray("timePairList");
        if (pairs == null || pairs.size() == 0) {
            return null;
        }
        String start = null;
        String end = null;
        for (JsonElement e : pairs) {
            String s = string(e.getAsJsonObject(), "startTime");
            String t = string(e.getAsJsonObject(), "endTime");
            if (s == null || t == null) {
                return null;
            }
            start = start == null || s.compareTo(start) < 0 ? s : start;
            end = end == null || t.compareTo(end) > 0 ? t : end;
        }
        return new String[]{start, end};
    }

    /** getSchedulerPage {status ("0" all, "1" not started, "2" running), currentPage, pageSize}: the store's schedules. */
    private Reply schedulerPage(Request r) {
        JsonObject q = r.data();
        String store = server.chosenStore(string(r.user, "login"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : schedulers) {
            JsonObject s = e.getAsJsonObject();
            if (string(s, "store").equals(store) && wanted(s, string(q, "status"))) {
                hits.add(s);
            }
        }
        return Envelope.OPERATION.ok(page(q, hits, s -> pageVo(s, r.portal)));
    }

    /** getSchedulerList {deviceId, storeCode, status}: the store's schedules that reach that device. */
    private Reply schedulersOfDevice(Request r) {
        JsonObject q = r.data();
        String deviceId = string(q, "deviceId");
        String store = string(q, "storeCode");
        if (device(deviceId, store) == null) {
            return Envelope.OPERATION.fail("20016", "device unusable");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : schedulers) {
            JsonObject s = e.getAsJsonObject();
            boolean reaches = s.get("distributeType").getAsInt() == 1 || contains(s.getAsJsonArray("labels"), deviceId);
            if (string(s, "store").equals(store) && reaches && wanted(s, string(q, "status"))) {
                list.add(pageVo(s, r.portal));
            }
        }
        return Envelope.OPERATION.ok(list);
    }

    private boolean wanted(JsonObject s, String status) {
        return status == null || "0".equals(status) || status.isEmpty() || status.equals(status(s));
    }

    private JsonObject pageVo(JsonObject s, String portal) {
        JsonObject vo = new JsonObject();
        vo.addProperty("id", string(s, "id"));
        vo.addProperty("name", string(s, "name"));
        vo.addProperty("startTime", string(s, "startTime"));
        vo.addProperty("endTime", string(s, "endTime"));
        vo.addProperty("resolution", string(s, "resolution"));
        vo.addProperty("status", status(s));
        vo.addProperty("priority", string(s, "priority"));
        vo.addProperty("gmtCreate", string(s, "createdAt"));
        vo.addProperty("gmtModified", string(s, "createdAt"));
        vo.add("schedulerPreview", previews(s, portal));
        JsonObject monitor = new JsonObject();
        monitor.addProperty("normalCount", String.valueOf(s.getAsJsonArray("labels").size()));
        monitor.addProperty("abnormaCount", "0");
        vo.add("monitor", monitor);
        return vo;
    }

    private JsonArray previews(JsonObject s, String portal) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("schedulerContentList")) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("content");
            JsonObject p = new JsonObject();
            p.addProperty("type", string(c, "type"));
            p.addProperty("materialId", string(c, "materialId"));
            p.addProperty("preview", server.absolute(string(c, "preview"), portal));
            p.addProperty("startX", "0");
            p.addProperty("startY", "0");
            p.addProperty("level", "1000");
            p.addProperty("width", string(c, "width"));
            p.addProperty("height", string(c, "height"));
            list.add(p);
        }
        return list;
    }

    /** getSchedulerInfo {id}: one schedule in full, or 20005. */
    private Reply schedulerInfo(Request r) {
        JsonObject s = scheduler(string(r.data(), "id"));
        if (s == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "name", "creator", "resolution", "startTime", "endTime", "priority"}) {
            info.addProperty(key, string(s, key));
        }
        info.addProperty("reviser", string(s, "creator"));
        info.addProperty("status", status(s));
        info.addProperty("distributeType", String.valueOf(s.get("distributeType").getAsInt()));
        info.addProperty("coverFlag", "false");
        info.addProperty("gmtCreate", string(s, "createdAt"));
        info.addProperty("gmtModified", string(s, "createdAt"));
        JsonArray storeCodes = new JsonArray();
        storeCodes.add(string(s, "store"));
        info.add("storeCodes", storeCodes);
        JsonObject storeVo = new JsonObject();
        storeVo.addProperty("storeCode", string(s, "store"));
        storeVo.addProperty("storeName", string(server.store(string(s, "store")), "name"));
        JsonArray stores = new JsonArray();
        stores.add(storeVo);
        info.add("stores", stores);
        // Tag campaigns (2 goods tags, 3 device tags) answer each tag as its [group, tag] pair, or
        // [group] for a whole group; goods campaigns (4) list their goods beside the skus.
        int type = s.get("distributeType").getAsInt();
        JsonArray labels = new JsonArray();
        JsonArray goods = new JsonArray();
        for (JsonElement l : s.getAsJsonArray("labels")) {
            JsonObject tag = type == 2 || type == 3 ? material(type == 2 ? tags : deviceTags, l.getAsString()) : null;
            if (tag == null) {
                labels.add(l.getAsString());
                JsonObject g = type == 4 ? goods(l.getAsString(), string(s, "store")) : null;
                if (g != null) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("goodsName", string(g, "name"));
                    bean.addProperty("sku", string(g, "sku"));
                    JsonArray eans = new JsonArray();
                    eans.add(string(g, "ean"));
                    bean.add("ean", eans);
                    goods.add(bean);
                }
                continue;
            }
            JsonArray pair = new JsonArray();
            JsonObject group = material(type == 2 ? tags : deviceTags, string(tag, "pid"));
            for (JsonObject t : group == null ? List.of(tag) : List.of(group, tag)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", string(t, "id"));
                bean.addProperty("name", string(t, "name"));
                pair.add(bean);
            }
            labels.add(pair);
        }
        info.add("labels", labels);
        if (type == 4) {
            info.add("goods", goods);
        }
        JsonObject area = area(string(s, "playAreaId"));
        JsonObject playArea = new JsonObject();
        playArea.addProperty("id", string(area, "id"));
        playArea.addProperty("name", string(area, "name"));
        playArea.addProperty("resolution", string(area, "resolution"));
        playArea.addProperty("preview", server.absolute("files/focusmart_new-template-price.png", r.portal));
        info.add("playArea", playArea);
        JsonObject pair = new JsonObject();
        pair.addProperty("startTime", string(s, "startTime"));
        pair.addProperty("endTime", string(s, "endTime"));
        JsonArray pairs = new JsonArray();
        pairs.add(pair);
        JsonObject time = new JsonObject();
        time.addProperty("execType", "1");
        time.addProperty("startDay", string(s, "startTime").substring(0, 10));
        time.addProperty("endDay", string(s, "endTime").substring(0, 10));
        time.add("timePairList", pairs);
        info.add("schedulerTime", time);
        JsonArray contents = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("schedulerContentList")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonObject content = c.getAsJsonObject("content");
            content.addProperty("url", server.absolute(string(content, "url"), r.portal));
            content.addProperty("preview", server.absolute(string(content, "preview"), r.portal));
            contents.add(c);
        }
        info.add("schedulerContentList", contents);
        info.add("ideaPreview", previews(s, r.portal));
        return Envelope.OPERATION.ok(info);
    }

    /** cancelScheduler {id}: the creator cancels a schedule that has not ended; refused otherwise. */
    private Reply cancelScheduler(Request r) {
        JsonObject s = scheduler(string(r.data(), "id"));
        if (s == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        if (!string(r.user, "login").equals(string(s, "creator")) || !"1".equals(status(s)) && !"2".equals(status(s))) {
            return Envelope.OPERATION.fail("20010", "permission denied");
        }
        s.addProperty("status", 4);
        return Envelope.OPERATION.ok(null);
    }

    /** "1" not started, "2" running, "3" ended (from the clock), "4" cancelled. */
    static String status(JsonObject s) {
        if (s.has("status") && s.get("status").getAsInt() == 4) {
            return "4";
        }
        String now = format(System.currentTimeMillis());
        return now.compareTo(string(s, "startTime")) < 0 ? "1" : now.compareTo(string(s, "endTime")) > 0 ? "3" : "2";
    }

    /** A library material as a schedule's content (SchedulerContent), links relative. */
    private static JsonObject content(JsonObject m) {
        JsonObject c = new JsonObject();
        c.addProperty("materialId", string(m, "id"));
        c.addProperty("name", string(m, "name"));
        c.addProperty("type", string(m, "type"));
        c.addProperty("formats", string(m, "formats"));
        c.addProperty("width", string(m, "width"));
        c.addProperty("height", string(m, "height"));
        c.addProperty("url", string(m, "url"));
        c.addProperty("preview", preview(m));
        c.addProperty("duration", m.get("duration").getAsLong() * 1000);
        c.addProperty("startX", "0");
        c.addProperty("startY", "0");
        c.addProperty("level", "1000");
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("name", string(m, "name"));
        wrapped.addProperty("hover", String.valueOf(m.get("duration").getAsInt()));
        wrapped.add("content", c);
        return wrapped;
    }

    // ---- Helpers --------------------------------------------------------------------------------

    interface Shape {
        JsonObject of(JsonObject item);
    }

    /** One page {list, currentPage, count} of the hits, by the request's currentPage and pageSize. */
    private static JsonObject page(JsonObject q, List<JsonObject> hits, Shape shape) {
        int current = q.has("currentPage") ? Math.max(1, q.get("currentPage").getAsInt()) : 1;
        int size = q.has("pageSize") && q.get("pageSize").getAsInt() > 0 ? q.get("pageSize").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(hits.size(), current * size); i++) {
            list.add(shape.of(hits.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("currentPage", current);
        page.addProperty("pageSize", size);
        page.addProperty("count", hits.size());
        page.addProperty("pageCount", (hits.size() + size - 1) / size);
        return page;
    }

    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    list.add(item.getAsString());
                }
            }
        }
        return list;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) {
            return false;
        }
        for (JsonElement e : array) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static JsonObject material(JsonArray source, String id) {
        for (JsonElement e : source) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject template(String id) {
        return material(templates, id);
    }

    JsonObject scheduler(String id) {
        return material(schedulers, id);
    }

    private JsonObject area(String id) {
        return material(areas, id);
    }

    private JsonObject goods(String sku, String store) {
        for (JsonElement e : server.goods) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("sku").getAsString().equals(sku) && contains(g.getAsJsonArray("stores"), store)) {
                return g;
            }
        }
        return null;
    }

    private JsonObject device(String id, String store) {
        for (JsonArray devices : new JsonArray[]{server.labels, server.lcds}) {
            for (JsonElement e : devices) {
                JsonObject d = e.getAsJsonObject();
                String deviceId = d.has("eslId") ? string(d, "eslId") : string(d, "deviceId");
                if (deviceId.equals(id) && string(d, "store").equals(store)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** A link this server made, back to its path under the portal ("files/..."). */
    private String relative(String link) {
        int at = link.indexOf("/files/");
        return at < 0 ? link : link.substring(at + 1);
    }

    private byte[] file(String link) throws IOException {
        Path path = server.seedDir.resolve(relative(link)).normalize();
        return Files.readAllBytes(path);
    }

    private static String format(long millis) {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(millis));
    }
}
