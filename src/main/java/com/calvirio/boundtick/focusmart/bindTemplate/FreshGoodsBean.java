/*
 * Holds a two-level catalogue of goods: a list of categories, each with a type string and a list
 * of items carrying type, name and sku. Every level is Serializable, so the whole tree can be
 * passed as one serialized object. Lists are stored and returned as given, not copied, and stay
 * null until set.
 */
package com.calvirio.boundtick.focusmart.bindTemplate;

import java.io.Serializable;
import java.util.List;

public class FreshGoodsBean  implements Serializable {

    private List<GoodsCategory> goods;

    public List<GoodsCategory> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsCategory> goods) {
        this.goods = goods;
    }

    public  static class GoodsCategory implements Serializable {
        private String type;
        private List<GoodsItem> content;

        public List<GoodsItem> getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setContent(List<GoodsItem> content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public  static class GoodsItem implements Serializable {

            private String type;
            private String name;
            private String sku;

            /**
             * The only constructor takes all three values, so an item is never built through a
             * no-argument constructor; the setters can still change each value afterwards.
             */
            public GoodsItem(String type, String name, String sku) {
                this.type = type;
                this.name = name;
                this.sku = sku;
            }

            public String getName() {
                return name;
            }

            public String getSku() {
                return sku;
            }

            public String getType() {
                return type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

}
