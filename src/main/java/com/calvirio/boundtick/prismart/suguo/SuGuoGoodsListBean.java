package com.calvirio.boundtick.prismart.suguo;

import java.util.List;

/**
 * The SKUs of the goods bound to a label.
 */
public class SuGuoGoodsListBean {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
