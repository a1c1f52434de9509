/*
 * Serializable record of an eslId, goodsId, goodsName, a string-to-string map of extra values and
 * a boxed position, all reached through plain getters and setters.
 */
package com.calvirio.boundtick.prismart.bean;

import java.io.Serializable;
import java.util.Map;

public class EslBean implements Serializable {

    /**
     * Pins the serialization version, so serialized EslBean data keeps loading as long as this
     * number and the field layout stay compatible.
     */
    private static final long serialVersionUID = 987606226027154407L;
    private String eslId;           // 标签id
    private String goodsId;         // 商品id
    private String goodsName;       // 商品名
    private Map<String, String> extra;  // 附加信息
    private Integer position = null;    // 位置

    public String getEslId() {
        return eslId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Unboxes the Integer field, so setPosition must be called first: position starts null and
     * unboxing null throws NullPointerException.
     */
    public int getPosition() {
        return position;
    }

    public void setEslId(String eslId) {
        this.eslId = eslId;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
