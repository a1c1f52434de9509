/*
 * Holds one article's data for a page: its id and name, a list of index strings, a command string,
 * and a nested Attribute with six price slots and ten reserved text slots. Every accessor stores
 * or returns the value as given. The index list and the Attribute are returned by reference, so
 * changes made through a getter alter this object. Nothing here parses prices, so a value such as
 * "12.50" stays text until some reader converts it.
 */
package com.calvirio.boundtick.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsPageData implements Serializable {

    private String articleId;//商品编码
    /**
     * articleIndexes is null when never set, because the bean never creates an empty list, so
     * callers must check before iterating.
     */
    private List<String> articleIndexes;
    private String articleName;//商品名称
    private Attribute attribute;
    /**
     * command is free text, and this class defines no set of allowed values for it.
     */
    private String command;

    public String getArticleId() {
        return articleId;
    }

    public List<String> getArticleIndexes() {
        return articleIndexes;
    }

    public String getArticleName() {
        return articleName;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public String getCommand() {
        return command;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleIndexes(List<String> articleIndexes) {
        this.articleIndexes = articleIndexes;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setAttribute(Attribute attribute) {
        this.attribute = attribute;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Static nested, so it can be deserialized without a GoodsPageData instance. All sixteen slots
     * are Strings, so prices carry no binary floating-point rounding until a reader chooses how to
     * parse them.
     */
    public static class Attribute implements Serializable {
        private String price1;
        private String price2;
        private String price3;
        private String price4;
        private String price5;
        private String price6;
        private String rsrvTxt1;
        /**
         * Declaration order has no effect on which key fills which field, because keys are matched
         * by name.
         */
        private String rsrvTxt10;//预留文本10
        private String rsrvTxt2;
        private String rsrvTxt3;
        private String rsrvTxt4;
        private String rsrvTxt5;
        private String rsrvTxt6;
        private String rsrvTxt7;
        private String rsrvTxt8;
        private String rsrvTxt9;

        public String getPrice1() {
            return price1;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPrice3() {
            return price3;
        }

        public String getPrice4() {
            return price4;
        }

        public String getPrice5() {
            return price5;
        }

        public String getPrice6() {
            return price6;
        }

        public String getRsrvTxt1() {
            return rsrvTxt1;
        }

        public String getRsrvTxt10() {
            return rsrvTxt10;
        }

        public String getRsrvTxt2() {
            return rsrvTxt2;
        }

        public String getRsrvTxt3() {
            return rsrvTxt3;
        }

        public String getRsrvTxt4() {
            return rsrvTxt4;
        }

        public String getRsrvTxt5() {
            return rsrvTxt5;
        }

        public String getRsrvTxt6() {
            return rsrvTxt6;
        }

        public String getRsrvTxt7() {
            return rsrvTxt7;
        }

        public String getRsrvTxt8() {
            return rsrvTxt8;
        }

        public String getRsrvTxt9() {
            return rsrvTxt9;
        }

        /**
         * Each setter accepts any string, including null or "", with no format check.
         */
        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public void setPrice3(String price3) {
            this.price3 = price3;
        }

        public void setPrice4(String price4) {
            this.price4 = price4;
        }

        public void setPrice5(String price5) {
            this.price5 = price5;
        }

        public void setPrice6(String price6) {
            this.price6 = price6;
        }

        public void setRsrvTxt1(String rsrvTxt1) {
            this.rsrvTxt1 = rsrvTxt1;
        }

        public void setRsrvTxt10(String rsrvTxt10) {
            this.rsrvTxt10 = rsrvTxt10;
        }

        public void setRsrvTxt2(String rsrvTxt2) {
            this.rsrvTxt2 = rsrvTxt2;
        }

        public void setRsrvTxt3(String rsrvTxt3) {
            this.rsrvTxt3 = rsrvTxt3;
        }

        public void setRsrvTxt4(String rsrvTxt4) {
            this.rsrvTxt4 = rsrvTxt4;
        }

        public void setRsrvTxt5(String rsrvTxt5) {
            this.rsrvTxt5 = rsrvTxt5;
        }

        public void setRsrvTxt6(String rsrvTxt6) {
            this.rsrvTxt6 = rsrvTxt6;
        }

        public void setRsrvTxt7(String rsrvTxt7) {
            this.rsrvTxt7 = rsrvTxt7;
        }

        public void setRsrvTxt8(String rsrvTxt8) {
            this.rsrvTxt8 = rsrvTxt8;
        }

        public void setRsrvTxt9(String rsrvTxt9) {
            this.rsrvTxt9 = rsrvTxt9;
        }
    }
}
