/*
 * Holds the data returned by a successful login, which LoginModelImpl.login delivers wrapped in a
 * ResultBean. It has four independent parts: a tree of granted resources, a flat list of resource
 * paths, a tree of stores, and one user record. The classes only store values and check nothing,
 * so every field is null until its setter runs. Both trees have a fixed depth in their types. The
 * grant tree has three typed levels and the store tree has two; below the last typed level the
 * children are an untyped List<?>.
 */
package com.calvirio.boundtick.login;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so Java computes one from the class shape.
 * Adding, removing or retyping a field changes that value, and copies serialized before the change
 * can then no longer be read back. Java serialization of a bean also succeeds only if the concrete
 * lists and all their elements are serializable.
 */
public class LoginBean implements Serializable {
    /**
     * 授权资源
     */
    private List<GrantResourcesBean> grantResources;
    /**
     * 权限列表
     */
    private List<String> resourcePaths;
    /**
     * 商户及门店列表
     */
    private List<StoreTreeBean> storeTree;
    /**
     * Unlike the other three parts, this is a single object and not a list.
     */
    private UserInfoBean userInfo;

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean. It
     * returns null if the setter was never called.
     */
    public List<GrantResourcesBean> getGrantResources() {
        return grantResources;
    }

    /**
     * These paths are stored apart from the grant tree and are not derived from it, so nothing
     * keeps the two in step.
     */
    public List<String> getResourcePaths() {
        return resourcePaths;
    }

    public List<StoreTreeBean> getStoreTree() {
        return storeTree;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Stores the caller's reference as given. Later changes to that list show through the getter,
     * and null is accepted.
     */
    public void setGrantResources(List<GrantResourcesBean> grantResources) {
        this.grantResources = grantResources;
    }

    public void setResourcePaths(List<String> resourcePaths) {
        this.resourcePaths = resourcePaths;
    }

    public void setStoreTree(List<StoreTreeBean> storeTree) {
        this.storeTree = storeTree;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * First level of the store tree. It is static, so it can be created without an enclosing
     * LoginBean, which reflective or serialization-based construction needs.
     */
    public static class StoreTreeBean implements Serializable {
        /**
         * 子列表
         */
        private List<ChildrenBeanXX> children;
        /**
         * id and storeCode are separate strings, and nothing here ties one to the other or
         * requires either to be set.
         */
        private String id;
        /**
         * 门店名称
         */
        private String label;
        /**
         * Kept next to label; neither field is filled from the other, so they can differ or one
         * can be null.
         */
        private String name;
        private String storeCode;

        /**
         * Gives the second-level nodes, which are the only typed level below this one.
         */
        public List<ChildrenBeanXX> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setChildren(List<ChildrenBeanXX> children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        /**
         * Second and last typed level of the store tree. It has the same five fields as its
         * parent, but its children have no declared element type.
         */
        public static class ChildrenBeanXX implements Serializable {
            /**
             * Through List<?> the elements can only be read as Object, and nothing except null can
             * be added. Reaching a third level needs a cast whose correctness this class does not
             * guarantee.
             */
            private List<?> children;
            private String id;
            private String label;
            private String name;
            private String storeCode;

            public List<?> getChildren() {
                return children;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public void setChildren(List<?> children) {
                this.children = children;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }
        }
    }

    /**
     * Top level of the granted-resource tree. Each of the three levels carries the same eight
     * string fields plus a children list, and only the list's element type changes from level to
     * level.
     */
    public static class GrantResourcesBean implements Serializable {
        /**
         * 子列表
         */
        private List<ChildrenBeanX> children;
        /**
         * icon and iconType are kept as a pair of plain strings; nothing here reads or checks
         * either one.
         */
        private String icon;
        private String iconType;
        private String id;
        /**
         * 类型名
         */
        private String label;
        /**
         * Held beside label and not chosen between in this class; any choice of which one to show
         * happens elsewhere.
         */
        private String nameInternationalization;
        /**
         * resourcePath and skipPath are separate values on every node. A node may carry one, both
         * or neither, because no field is required.
         */
        private String resourcePath;
        private String resourceType;
        private String skipPath;

        /**
         * Gives the second level, whose nodes are ChildrenBeanX and in turn hold ChildrenBean.
         */
        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconType() {
            return iconType;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getNameInternationalization() {
            return nameInternationalization;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getSkipPath() {
            return skipPath;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setIconType(String iconType) {
            this.iconType = iconType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setNameInternationalization(String nameInternationalization) {
            this.nameInternationalization = nameInternationalization;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public void setSkipPath(String skipPath) {
            this.skipPath = skipPath;
        }

        /**
         * Middle level of the grant tree. Its only difference from the top level is the element
         * type of children.
         */
        public static class ChildrenBeanX implements Serializable {
            /**
             * 子列表
             */
            private List<ChildrenBean> children;
            /**
             * The fields below mirror GrantResourcesBean one for one. A field added to one level
             * has to be added to each level by hand.
             */
            private String icon;
            private String iconType;
            private String id;
            private String label;
            private String nameInternationalization;
            private String resourcePath;
            private String resourceType;
            private String skipPath;

            /**
             * Gives the third and last typed level.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public String getIcon() {
                return icon;
            }

            public String getIconType() {
                return iconType;
            }

            public String getId() {
                return id;
            }

            public String getLabel() {
                return label;
            }

            public String getNameInternationalization() {
                return nameInternationalization;
            }

            public String getResourcePath() {
                return resourcePath;
            }

            public String getResourceType() {
                return resourceType;
            }

            public String getSkipPath() {
                return skipPath;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIconType(String iconType) {
                this.iconType = iconType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setNameInternationalization(String nameInternationalization) {
                this.nameInternationalization = nameInternationalization;
            }

            public void setResourcePath(String resourcePath) {
                this.resourcePath = resourcePath;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public void setSkipPath(String skipPath) {
                this.skipPath = skipPath;
            }

            /**
             * Deepest typed level of the grant tree. Its children are List<?>, so anything below
             * it is read as Object.
             */
            public static class ChildrenBean implements Serializable {
                /**
                 * Read-only in practice through this type: elements come out as Object, and only
                 * null can be inserted.
                 */
                private List<?> children;
                private String icon;
                private String iconType;
                private String id;
                /**
                 * 功能名
                 */
                private String label;
                private String nameInternationalization;
                private String resourcePath;
                private String resourceType;
                private String skipPath;

                /**
                 * A caller must cast each element to use it, and a wrong cast fails at run time,
                 * not at compile time.
                 */
                public List<?> getChildren() {
                    return children;
                }

                public String getIcon() {
                    return icon;
                }

                public String getIconType() {
                    return iconType;
                }

                public String getId() {
                    return id;
                }

                public String getLabel() {
                    return label;
                }

                public String getNameInternationalization() {
                    return nameInternationalization;
                }

                public String getResourcePath() {
                    return resourcePath;
                }

                public String getResourceType() {
                    return resourceType;
                }

                public String getSkipPath() {
                    return skipPath;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setIconType(String iconType) {
                    this.iconType = iconType;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setNameInternationalization(String nameInternationalization) {
                    this.nameInternationalization = nameInternationalization;
                }

                public void setResourcePath(String resourcePath) {
                    this.resourcePath = resourcePath;
                }

                public void setResourceType(String resourceType) {
                    this.resourceType = resourceType;
                }

                public void setSkipPath(String skipPath) {
                    this.skipPath = skipPath;
                }
            }
        }
    }

    /**
     * One flat record of the signed-in user. Every field is a String except roleNames, and no
     * field is validated or parsed here.
     */
    public static class UserInfoBean implements Serializable {
        /**
         * Kept as text; no date format is enforced or parsed in this class.
         */
        private String addTime;
        private String email;
        /**
         * id and userId are two independent fields, and nothing here says which one identifies the
         * user elsewhere.
         */
        private String id;
        /**
         * merchantId is a plain string; it is the same kind of value RequestLoginBean and
         * RequestStoreListBean send, but nothing here copies it there.
         */
        private String merchantId;
        private String merchantSimpleName;
        private String phoneNumber;
        /**
         * A single roleName sits next to the roleNames list, and no code keeps them consistent, so
         * they can disagree.
         */
        private String roleName;
        /**
         * Element type is undeclared, so each role entry is read as Object.
         */
        private List<?> roleNames;
        private String securityKey;
        private String sex;
        /**
         * Holds one store, while LoginBean.storeTree can list many; no code here links this id to
         * a node in that tree.
         */
        private String storeId;
        private String storeName;
        private String trueName;
        private String userId;
        /**
         * 工作工号
         */
        private String workCode;

        public String getAddTime() {
            return addTime;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantSimpleName() {
            return merchantSimpleName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getRoleName() {
            return roleName;
        }

        /**
         * Returns the stored list itself, so edits through it change this record. Its elements
         * need a cast before use.
         */
        public List<?> getRoleNames() {
            return roleNames;
        }

        public String getSecurityKey() {
            return securityKey;
        }

        public String getSex() {
            return sex;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getUserId() {
            return userId;
        }

        public String getWorkCode() {
            return workCode;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantSimpleName(String merchantSimpleName) {
            this.merchantSimpleName = merchantSimpleName;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setRoleNames(List<?> roleNames) {
            this.roleNames = roleNames;
        }

        public void setSecurityKey(String securityKey) {
            this.securityKey = securityKey;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setTrueName(String trueName) {
            this.trueName = trueName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWorkCode(String workCode) {
            this.workCode = workCode;
        }
    }
}
