/*
 * Pairs one GoodsBean with a position and an int result code as plain mutable fields. Serializing
 * it also serializes the referenced GoodsBean.
 */
package com.calvirio.boundtick.prismart.suguo;

import java.io.Serializable;

public class GoodsBindBean implements Serializable {
    private GoodsBean goods;
    private int position;
    /**
     * Defaults to 0 when never set, and no value is checked here.
     */
    private int resultCode;

    public GoodsBean getGoods() {
        return this.goods;
    }

    public int getPosition() {
        return this.position;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
