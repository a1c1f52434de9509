/*
 * Holds one template as a tree of plain value objects: top-level metadata strings and string
 * lists, then a list of pages. Each PageListBean groups a content block with a bound and an
 * unbound ESL template; each template lists ESL pages, and each ESL page lists ad areas and, on
 * the bound side, typed skins, each with start coordinates. Accessors only store and return
 * references, so a tree is built by setting children into parents and read by walking getters down
 * from getPageList. Every class is Serializable, so every value stored anywhere in the tree, the
 * Object-typed fields included, must be serializable too.
 */
package com.calvirio.boundtick.focusmart_new.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from each class's structure; adding, removing or retyping a field changes it, and bytes written
 * before such a change no longer deserialize.
 */
public class TemplateDetailBean implements Serializable {

    /**
     * Plain list with no ordering or uniqueness enforced; both ESL template beans carry their own
     * adResolutionList too, and nothing in this tree keeps those copies in agreement with this
     * one.
     */
    private List<String> adResolutionList;
    /**
     * A string, not a number, and never compared with any list here; arithmetic on it needs
     * Integer.parseInt, which throws NumberFormatException on null or on non-digit text such as
     * "3a".
     */
    private String areaCount;
    private String creator;
    private String customer;
    /**
     * gmtCreate and gmtModified are stored as raw text with no parsing; ordering them with
     * String.compareTo matches numeric order only when both share one fixed-width format, since
     * "9" sorts after "10".
     */
    private String gmtCreate;
    private String gmtModified;
    private String id;
    private String name;
    /**
     * Not derived from pageList: a template holding three pages still reports whatever string was
     * set, so pageCount and getPageList().size() can disagree.
     */
    private String pageCount;
    /**
     * Root of the page hierarchy; it stays null until setPageList runs, and getPageList hands back
     * this same list, so adding to the returned list changes the template in place.
     */
    private List<PageListBean> pageList;
    private String resolution;
    private String reviser;
    /**
     * Strings with no link enforced to the scene field of the ESL page beans below; a page's scene
     * value need not appear in this list.
     */
    private List<String> sceneNumberList;
    /**
     * Free text: no set of allowed values is checked, so comparisons must match the exact string,
     * case included.
     */
    private String status;
    private String thumbnail;
    /**
     * Set directly, not computed from any page or content duration, so it can differ from the sum
     * of the ContentBean durations.
     */
    private String totalDuration;
    private String type;

    public List<String> getAdResolutionList() {
        return adResolutionList;
    }

    public String getAreaCount() {
        return areaCount;
    }

    public String getCreator() {
        return creator;
    }

    public String getCustomer() {
        return customer;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPageCount() {
        return pageCount;
    }

    public List<PageListBean> getPageList() {
        return pageList;
    }

    public String getResolution() {
        return resolution;
    }

    public String getReviser() {
        return reviser;
    }

    public List<String> getSceneNumberList() {
        return sceneNumberList;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getType() {
        return type;
    }

    public void setAdResolutionList(List<String> adResolutionList) {
        this.adResolutionList = adResolutionList;
    }

    public void setAreaCount(String areaCount) {
        this.areaCount = areaCount;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Replaces the reference outright; passing null clears it, after which getPageList returns
     * null, so readers must null-check before iterating.
     */
    public void setPageList(List<PageListBean> pageList) {
        this.pageList = pageList;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setReviser(String reviser) {
        this.reviser = reviser;
    }

    public void setSceneNumberList(List<String> sceneNumberList) {
        this.sceneNumberList = sceneNumberList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalDuration(String totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One page of the template: a content block, a bound and an unbound ESL template, and hover
     * and pageType strings. Any of these may be null; nothing requires a page to have both
     * templates, or either one.
     */
    public static class PageListBean implements Serializable {

        private BindEslTemplateBean bindEslTemplate;
        private ContentBean content;
        private String hover;
        private String pageType;
        private UnbindEslTemplateBean unbindEslTemplate;

        public BindEslTemplateBean getBindEslTemplate() {
            return bindEslTemplate;
        }

        public ContentBean getContent() {
            return content;
        }

        public String getHover() {
            return hover;
        }

        public String getPageType() {
            return pageType;
        }

        public UnbindEslTemplateBean getUnbindEslTemplate() {
            return unbindEslTemplate;
        }

        public void setBindEslTemplate(BindEslTemplateBean bindEslTemplate) {
            this.bindEslTemplate = bindEslTemplate;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setHover(String hover) {
            this.hover = hover;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

        public void setUnbindEslTemplate(UnbindEslTemplateBean unbindEslTemplate) {
            this.unbindEslTemplate = unbindEslTemplate;
        }

        /**
         * Bound ESL template of a page: id, name, thumbnail, resolution list and its ESL pages. It
         * has the same five properties as UnbindEslTemplateBean, but the classes share no
         * supertype, so one cannot be assigned to the other and converting means copying each
         * field.
         */
        public static class BindEslTemplateBean implements Serializable {
            private List<String> adResolutionList;
            /**
             * Typed as EslPageListBean, while the unbound side uses EslPageListBeanX, so code that
             * walks pages has to be written separately for each side.
             */
            private List<EslPageListBean> eslPageList;
            private String eslTemplateId;
            private String eslTemplateName;
            private String eslTemplateThumbnail;

            public List<String> getAdResolutionList() {
                return adResolutionList;
            }

            public List<EslPageListBean> getEslPageList() {
                return eslPageList;
            }

            public String getEslTemplateId() {
                return eslTemplateId;
            }

            public String getEslTemplateName() {
                return eslTemplateName;
            }

            public String getEslTemplateThumbnail() {
                return eslTemplateThumbnail;
            }

            public void setAdResolutionList(List<String> adResolutionList) {
                this.adResolutionList = adResolutionList;
            }

            public void setEslPageList(List<EslPageListBean> eslPageList) {
                this.eslPageList = eslPageList;
            }

            public void setEslTemplateId(String eslTemplateId) {
                this.eslTemplateId = eslTemplateId;
            }

            public void setEslTemplateName(String eslTemplateName) {
                this.eslTemplateName = eslTemplateName;
            }

            public void setEslTemplateThumbnail(String eslTemplateThumbnail) {
                this.eslTemplateThumbnail = eslTemplateThumbnail;
            }

            /**
             * One ESL page of a bound template. It keeps ad areas and skins in two separate lists
             * whose element types differ only in the type of name, so each list must be read with
             * its own class.
             */
            public static class EslPageListBean implements Serializable {
                /**
                 * A string set directly and not derived from pageAdAreaList, pageSkinList or
                 * anything else in this object; parse it before any arithmetic.
                 */
                private String goodsCount;
                private String name;
                private List<PageAdAreaListBean> pageAdAreaList;
                private List<PageSkinListBean> pageSkinList;
                private String pageThumbnail;
                private String scene;

                public String getGoodsCount() {
                    return goodsCount;
                }

                public String getName() {
                    return name;
                }

                public List<PageAdAreaListBean> getPageAdAreaList() {
                    return pageAdAreaList;
                }

                public List<PageSkinListBean> getPageSkinList() {
                    return pageSkinList;
                }

                public String getPageThumbnail() {
                    return pageThumbnail;
                }

                public String getScene() {
                    return scene;
                }

                public void setGoodsCount(String goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPageAdAreaList(List<PageAdAreaListBean> pageAdAreaList) {
                    this.pageAdAreaList = pageAdAreaList;
                }

                public void setPageSkinList(List<PageSkinListBean> pageSkinList) {
                    this.pageSkinList = pageSkinList;
                }

                public void setPageThumbnail(String pageThumbnail) {
                    this.pageThumbnail = pageThumbnail;
                }

                public void setScene(String scene) {
                    this.scene = scene;
                }

                public static class PageAdAreaListBean implements Serializable {

                    /**
                     * Typed Object, so it holds whatever the setter received, for example a
                     * String, a Number or null; callers must test with instanceof before casting,
                     * or a ClassCastException follows. Storing a non-serializable object here
                     * makes serializing the whole template fail with NotSerializableException.
                     */
                    private Object name;
                    private String resolution;
                    /**
                     * startX and startY are strings, so an area at 10, 20 is stored as "10" and
                     * "20"; code that needs numbers must parse each one and handle a null or
                     * malformed value itself.
                     */
                    private String startX;
                    private String startY;

                    public Object getName() {
                        return name;
                    }

                    public String getResolution() {
                        return resolution;
                    }

                    public String getStartX() {
                        return startX;
                    }

                    public String getStartY() {
                        return startY;
                    }

                    public void setName(Object name) {
                        this.name = name;
                    }

                    public void setResolution(String resolution) {
                        this.resolution = resolution;
                    }

                    public void setStartX(String startX) {
                        this.startX = startX;
                    }

                    public void setStartY(String startY) {
                        this.startY = startY;
                    }
                }

                /**
                 * Same four properties as PageAdAreaListBean except that name is a String here
                 * instead of Object; with no shared supertype, a list of one cannot hold the
                 * other, so each needs its own reading code.
                 */
                public static class PageSkinListBean implements Serializable {

                    private String name;
                    private String resolution;
                    private String startX;
                    private String startY;

                    public String getName() {
                        return name;
                    }

                    public String getResolution() {
                        return resolution;
                    }

                    public String getStartX() {
                        return startX;
                    }

                    public String getStartY() {
                        return startY;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setResolution(String resolution) {
                        this.resolution = resolution;
                    }

                    public void setStartX(String startX) {
                        this.startX = startX;
                    }

                    public void setStartY(String startY) {
                        this.startY = startY;
                    }
                }
            }
        }

        /**
         * Content block of one page, mixing String fields (height, width, level, materialId, name,
         * preview, type, url) with Object fields (duration, eslImage, length, length2, md5, md52,
         * startX, startY, url2). The String fields can be read directly; the Object fields need a
         * runtime type check before use.
         */
        public static class ContentBean implements Serializable {

            /**
             * Object, not a number: whoever sets it may store 15 as an Integer, a Double or the
             * String "15", and getDuration returns exactly that, so readers must handle each
             * runtime type they accept.
             */
            private Object duration;
            private Object eslImage;
            /**
             * height and width are text; a width of "1920" becomes 1920 only through
             * Integer.parseInt, and nothing here checks that either value is present or positive.
             */
            private String height;
            /**
             * Fields ending in 2 (length2, md52, url2) are separate values beside length, md5 and
             * url; nothing here keeps a pair consistent or falls back from one to the other when
             * one is null.
             */
            private Object length;
            private Object length2;
            /**
             * level is a string, so sorting by it as text puts "10" before "9"; parse it before
             * comparing numerically.
             */
            private String level;
            private String materialId;
            private Object md5;
            private Object md52;
            private String name;
            private String preview;
            /**
             * Unlike the String startX and startY of PageAdAreaListBean and PageSkinListBean,
             * these are Object, so one routine cannot read coordinates from both kinds of bean
             * without a type check.
             */
            private Object startX;
            private Object startY;
            private String type;
            private String url;
            private Object url2;
            private String width;

            public Object getDuration() {
                return duration;
            }

            public Object getEslImage() {
                return eslImage;
            }

            public String getHeight() {
                return height;
            }

            public Object getLength() {
                return length;
            }

            public Object getLength2() {
                return length2;
            }

            public String getLevel() {
                return level;
            }

            public String getMaterialId() {
                return materialId;
            }

            public Object getMd5() {
                return md5;
            }

            public Object getMd52() {
                return md52;
            }

            public String getName() {
                return name;
            }

            public String getPreview() {
                return preview;
            }

            public Object getStartX() {
                return startX;
            }

            public Object getStartY() {
                return startY;
            }

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public Object getUrl2() {
                return url2;
            }

            public String getWidth() {
                return width;
            }

            public void setDuration(Object duration) {
                this.duration = duration;
            }

            public void setEslImage(Object eslImage) {
                this.eslImage = eslImage;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setLength(Object length) {
                this.length = length;
            }

            public void setLength2(Object length2) {
                this.length2 = length2;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public void setMd5(Object md5) {
                this.md5 = md5;
            }

            public void setMd52(Object md52) {
                this.md52 = md52;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPreview(String preview) {
                this.preview = preview;
            }

            public void setStartX(Object startX) {
                this.startX = startX;
            }

            public void setStartY(Object startY) {
                this.startY = startY;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrl2(Object url2) {
                this.url2 = url2;
            }

            public void setWidth(String width) {
                this.width = width;
            }
        }

        /**
         * Unbound template of a page, with the same properties as BindEslTemplateBean declared in
         * another order; its pages use EslPageListBeanX, which differs from EslPageListBean in its
         * ad area type and in how pageSkinList is typed.
         */
        public static class UnbindEslTemplateBean implements Serializable {

            private List<EslPageListBeanX> eslPageList;
            private String eslTemplateId;
            private String eslTemplateName;
            private String eslTemplateThumbnail;
            /**
             * Separate from both the bound template's list and the top-level adResolutionList;
             * setting one never updates the others.
             */
            private List<String> adResolutionList;

            public List<EslPageListBeanX> getEslPageList() {
                return eslPageList;
            }

            public String getEslTemplateId() {
                return eslTemplateId;
            }

            public String getEslTemplateName() {
                return eslTemplateName;
            }

            public String getEslTemplateThumbnail() {
                return eslTemplateThumbnail;
            }

            public List<String> getAdResolutionList() {
                return adResolutionList;
            }

            public void setEslPageList(List<EslPageListBeanX> eslPageList) {
                this.eslPageList = eslPageList;
            }

            public void setEslTemplateId(String eslTemplateId) {
                this.eslTemplateId = eslTemplateId;
            }

            public void setEslTemplateName(String eslTemplateName) {
                this.eslTemplateName = eslTemplateName;
            }

            public void setEslTemplateThumbnail(String eslTemplateThumbnail) {
                this.eslTemplateThumbnail = eslTemplateThumbnail;
            }

            public void setAdResolutionList(List<String> adResolutionList) {
                this.adResolutionList = adResolutionList;
            }

            /**
             * One ESL page of an unbound template, field for field like EslPageListBean except
             * that ad areas use PageAdAreaListBeanX and the skin list is untyped.
             */
            public static class EslPageListBeanX implements Serializable {

                private String goodsCount;
                private String name;
                private List<PageAdAreaListBeanX> pageAdAreaList;
                /**
                 * Declared List<?>, so elements read back only as Object and need a cast, and
                 * nothing but null can be added through the returned list without an unchecked
                 * cast; setPageSkinList accepts a list of any element type, so a
                 * List<PageSkinListBean> and a List<String> are both accepted.
                 */
                private List<?> pageSkinList;
                private String pageThumbnail;
                private String scene;

                public String getGoodsCount() {
                    return goodsCount;
                }

                public String getName() {
                    return name;
                }

                public List<PageAdAreaListBeanX> getPageAdAreaList() {
                    return pageAdAreaList;
                }

                public List<?> getPageSkinList() {
                    return pageSkinList;
                }

                public String getPageThumbnail() {
                    return pageThumbnail;
                }

                public String getScene() {
                    return scene;
                }

                public void setGoodsCount(String goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPageAdAreaList(List<PageAdAreaListBeanX> pageAdAreaList) {
                    this.pageAdAreaList = pageAdAreaList;
                }

                public void setPageSkinList(List<?> pageSkinList) {
                    this.pageSkinList = pageSkinList;
                }

                public void setPageThumbnail(String pageThumbnail) {
                    this.pageThumbnail = pageThumbnail;
                }

                public void setScene(String scene) {
                    this.scene = scene;
                }

                /**
                 * Same four properties and types as PageAdAreaListBean, but a separate class;
                 * moving an area between the bound and unbound trees means creating a new object
                 * and copying name, resolution, startX and startY one at a time.
                 */
                public static class PageAdAreaListBeanX implements Serializable {

                    /**
                     * As in PageAdAreaListBean, name is Object and must be type-checked before it
                     * is used as text.
                     */
                    private Object name;
                    private String resolution;
                    private String startX;
                    private String startY;

                    public Object getName() {
                        return name;
                    }

                    public String getResolution() {
                        return resolution;
                    }

                    public String getStartX() {
                        return startX;
                    }

                    public String getStartY() {
                        return startY;
                    }

                    public void setName(Object name) {
                        this.name = name;
                    }

                    public void setResolution(String resolution) {
                        this.resolution = resolution;
                    }

                    public void setStartX(String startX) {
                        this.startX = startX;
                    }

                    public void setStartY(String startY) {
                        this.startY = startY;
                    }
                }
            }
        }
    }
}
