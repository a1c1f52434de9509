/*
 * Carries one record of item values together with a template name and size and a list of goods
 * entries. It has no Gson annotations, so JSON keys must match the field names exactly under
 * Gson's default naming. All values, prices and template sizes included, are strings, so any
 * formatting or arithmetic happens in the code that consumes the bean.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class RenderDataBean implements Serializable{

    /**
     * Its key is the field name itself, underscores included, and its getter and setter keep the
     * same spelling after get and set.
     */
    private String _LUMINA_ID_;
    private String placeOfOrigin;
    private String itemName;
    /**
     * The six price slots are separate fields rather than a list, so a seventh needs a new field,
     * getter and setter; none is required, and any absent one stays null.
     */
    private String price6;
    private String sku;
    private String price3;
    private String price2;
    private String grade;
    private String unit;
    private String ean;
    private String price4;
    private String price5;
    private String price1;
    /**
     * Template sizes are text; a value such as 296 must be parsed before it can be used as a
     * number.
     */
    private String templateWidth;
    private String specification;
    private String templateHeight;
    private String templateName;
    /**
     * Entries use GoodsBean from another package, written fully qualified; the list is stored and
     * returned by reference and is null when the key is absent.
     */
    private List<com.calvirio.boundtick.prismart.suguo.GoodsBean> param;

    public List<com.calvirio.boundtick.prismart.suguo.GoodsBean> getParam() {
        return param;
    }

    public void setParam(List<com.calvirio.boundtick.prismart.suguo.GoodsBean> param) {
        this.param = param;
    }

    public String get_LUMINA_ID_() {
        return _LUMINA_ID_;
    }

    public void set_LUMINA_ID_(String _LUMINA_ID_) {
        this._LUMINA_ID_ = _LUMINA_ID_;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPrice6() {
        return price6;
    }

    public void setPrice6(String price6) {
        this.price6 = price6;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPrice3() {
        return price3;
    }

    public void setPrice3(String price3) {
        this.price3 = price3;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEan() {
        return ean;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public String getPrice4() {
        return price4;
    }

    public void setPrice4(String price4) {
        this.price4 = price4;
    }

    public String getPrice5() {
        return price5;
    }

    public void setPrice5(String price5) {
        this.price5 = price5;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getTemplateWidth() {
        return templateWidth;
    }

    public void setTemplateWidth(String templateWidth) {
        this.templateWidth = templateWidth;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getTemplateHeight() {
        return templateHeight;
    }

    public void setTemplateHeight(String templateHeight) {
        this.templateHeight = templateHeight;
    }

    public String getTemplateName() {
        return templateName;
    }

    /**
     * Like the other setters, stores its argument as is, null included.
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }


}
