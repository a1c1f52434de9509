/*
 * Mutable serializable record around one ESLID that carries up to four goods groups: the primary
 * group of goodsid, name, position, sku, barcode, isCreate and eanList, then goodsId_N,
 * goodsName_N, position_N, isCreateN and goodsNEanList for N from 2 to 4. It can be built empty
 * and filled by setters, or built from an org.json JSONObject by handing it to
 * JsonUtils.jsonToObject. RootBean holds lists of these in dataList and dialoglist. toString gives
 * a one-line text form of most fields.
 */
package com.calvirio.boundtick.prismart.bean;

import com.calvirio.boundtick.util.JsonUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class PriceBindBean implements Serializable {

    private String ESLID;
    private String Unicode;
    private String bsid;
    private String bak;
    private String name;
    private String extESLID;
    private String id;
    private String goodsid;
    private String esl_shelfid;
    private String barcode;
    /**
     * Positions start at -1 rather than Java's default 0, so a record whose position was never set
     * reports -1; position_2 to position_4 follow the same rule.
     */
    private int position = -1;
    private String sku;
    private String goodsId_2;
    private String goodsName_2;
    private int position_2 = -1;
    private String goodsId_3;
    private String goodsName_3;
    private int position_3 = -1;
    private String goodsId_4;
    private String goodsName_4;
    private int position_4 = -1;
    /**
     * fullScreen defaults to true, while the four isCreate flags default to false, so a new or
     * partially filled record starts with fullScreen on and no create flag set.
     */
    private boolean fullScreen = true;
    /**
     * The boolean accessors use the JavaBeans is/set pattern, isCreate() and setCreate(boolean),
     * so bean introspection sees a property named create, and create2 to create4 for the others,
     * not isCreate.
     */
    private boolean isCreate;
    private boolean isCreate2;
    private boolean isCreate3;
    private boolean isCreate4;

    /**
     * Each goods group has its own EAN list: eanList for the primary goods and goods2EanList to
     * goods4EanList for the rest; all are null until set and are stored by reference.
     */
    private List<String> eanList;
    private List<String> goods2EanList;
    private List<String> goods3EanList;
    private List<String> goods4EanList;
    private String price1Description;

    public String getBak() {
        return bak;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getBsid() {
        return bsid;
    }

    public String getESLID() {
        return ESLID;
    }

    public List<String> getEanList() {
        return eanList;
    }

    public String getEsl_shelfid() {
        return esl_shelfid;
    }

    public String getExtESLID() {
        return extESLID;
    }

    public List<String> getGoods2EanList() {
        return goods2EanList;
    }

    public List<String> getGoods3EanList() {
        return goods3EanList;
    }

    public List<String> getGoods4EanList() {
        return goods4EanList;
    }

    public String getGoodsId_2() {
        return goodsId_2;
    }

    public String getGoodsId_3() {
        return goodsId_3;
    }

    public String getGoodsId_4() {
        return goodsId_4;
    }

    public String getGoodsName_2() {
        return goodsName_2;
    }

    public String getGoodsName_3() {
        return goodsName_3;
    }

    public String getGoodsName_4() {
        return goodsName_4;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public int getPosition_2() {
        return position_2;
    }

    public int getPosition_3() {
        return position_3;
    }

    public int getPosition_4() {
        return position_4;
    }

    public String getPrice1Description() {
        return price1Description;
    }

    public String getSku() {
        return sku;
    }

    public String getUnicode() {
        return Unicode;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public boolean isCreate2() {
        return isCreate2;
    }

    public boolean isCreate3() {
        return isCreate3;
    }

    public boolean isCreate4() {
        return isCreate4;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBsid(String bsid) {
        this.bsid = bsid;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public void setCreate2(boolean create2) {
        isCreate2 = create2;
    }

    public void setCreate3(boolean create3) {
        isCreate3 = create3;
    }

    public void setCreate4(boolean create4) {
        isCreate4 = create4;
    }

    public void setESLID(String ESLID) {
        this.ESLID = ESLID;
    }

    public void setEanList(List<String> eanList) {
        this.eanList = eanList;
    }

    public void setEsl_shelfid(String esl_shelfid) {
        this.esl_shelfid = esl_shelfid;
    }

    public void setExtESLID(String extESLID) {
        this.extESLID = extESLID;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setGoods2EanList(List<String> goods2EanList) {
        this.goods2EanList = goods2EanList;
    }

    public void setGoods3EanList(List<String> goods3EanList) {
        this.goods3EanList = goods3EanList;
    }

    public void setGoods4EanList(List<String> goods4EanList) {
        this.goods4EanList = goods4EanList;
    }

    public void setGoodsId_2(String goodsId_2) {
        this.goodsId_2 = goodsId_2;
    }

    public void setGoodsId_3(String goodsId_3) {
        this.goodsId_3 = goodsId_3;
    }

    public void setGoodsId_4(String goodsId_4) {
        this.goodsId_4 = goodsId_4;
    }

    public void setGoodsName_2(String goodsName_2) {
        this.goodsName_2 = goodsName_2;
    }

    public void setGoodsName_3(String goodsName_3) {
        this.goodsName_3 = goodsName_3;
    }

    public void setGoodsName_4(String goodsName_4) {
        this.goodsName_4 = goodsName_4;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPosition_2(int position_2) {
        this.position_2 = position_2;
    }

    public void setPosition_3(int position_3) {
        this.position_3 = position_3;
    }

    public void setPosition_4(int position_4) {
        this.position_4 = position_4;
    }

    public void setPrice1Description(String price1Description) {
        this.price1Description = price1Description;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Writes the capitalized Unicode field; the parameter name differs only by case, so no this
     * qualifier is needed.
     */
    public void setUnicode(String unicode) {
        Unicode = unicode;
    }

    /**
     * Builds the text by plain concatenation under the label PriceBind_Bean; it covers ESLID
     * through fullScreen but leaves out barcode, the isCreate flags, the four EAN lists and
     * price1Description, so those never show in the output. Null Strings appear as 'null' inside
     * quotes.
     */
    @Override
    public String toString() {
        return "PriceBind_Bean{" + "ESLID='" + ESLID + '\'' + ", Unicode='" + Unicode + '\'' + ", bsid='" + bsid + '\'' + ", bak='" + bak + '\'' + ", name='" + name + '\'' + ", extESLID='" + extESLID + '\'' + ", id='" + id + '\'' + ", goodsid='" + goodsid + '\'' + ", esl_shelfid='" + esl_shelfid + '\'' + ", position=" + position + ", sku='" + sku + '\'' + ", goodsId_2='" + goodsId_2 + '\'' + ", goodsName_2='" + goodsName_2 + '\'' + ", position_2=" + position_2 + ", goodsId_3='" + goodsId_3 + '\'' + ", goodsName_3='" + goodsName_3 + '\'' + ", position_3=" + position_3 + ", goodsId_4='" + goodsId_4 + '\'' + ", goodsName_4='" + goodsName_4 + '\'' + ", position_4=" + position_4 + ", fullScreen=" + fullScreen + '}';
    }

    /**
     * No-argument constructor keeps every field at its initializer, so positions are -1,
     * fullScreen is true and all references are null.
     */
    public PriceBindBean() {

    }

    /**
     * Passes the JSON object and this instance to JsonUtils.jsonToObject; field initializers have
     * already run before the call, so the defaults above are in place when it starts, and any
     * exception from that call propagates out of the constructor, leaving no instance.
     */
    public PriceBindBean(JSONObject jsonObject) throws Exception {
        JsonUtils.jsonToObject(jsonObject, this);
    }
}
