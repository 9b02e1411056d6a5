/*
 * Holds a user-info reply as a tree of plain beans. The outer class carries account-level fields
 * next to whatever CommonResponse provides, and ucUser nests a UcUserBean with profile fields, a
 * menu list and a role list. Each menu entry is a MenuListBean whose children list holds
 * ChildrenBean entries, and each role is a UcRoleListBean. Every class here only stores values
 * through matching getter and setter pairs and never validates, copies or derives anything, so
 * whoever fills the beans decides what ends up null, empty or zero. The nested classes are static,
 * so each can be built on its own without an enclosing instance.
 */
package com.lanbenex.ssfw.root.net.response;

import com.lanbenex.common.model.CommonResponse;

import java.util.List;

/**
 * The account fields sit directly on the response, next to the ones inherited from CommonResponse,
 * so a single object carries both the reply status and the account data, with no wrapper field to
 * unpack first.
 */
public class GetUserInfoResponse extends CommonResponse {

    /**
     * Fields typed Object, such as account, wxName and wxOpenid, have no declared shape. A reader
     * has to test the runtime type with instanceof before casting, and each one stays null until
     * its setter is called.
     */
    private Object account;
    private String accountType;
    /**
     * createBy and updateBy are Object here but String in MenuListBean, ChildrenBean and
     * UcRoleListBean, so code that reads the creator at several levels cannot share one typed path
     * and must convert the outer value first.
     */
    private Object createBy;
    /**
     * Times are kept as raw strings and never parsed here. Comparing or formatting them needs a
     * parse step in the caller, and a malformed value only fails at that point, not when it is
     * stored.
     */
    private String createTime;
    /**
     * Int fields default to 0 when never set, so a stored 0 cannot be told apart from an absent
     * value. A caller that needs that difference cannot get it from this bean.
     */
    private int delFlag;
    private int enabled;
    private String id;
    private String lastLoginIp;
    private String lastLoginTime;
    /**
     * limit and page are independent ints with no bound or relation enforced. A negative or zero
     * limit is kept as it is, and each nested bean carries its own separate pair.
     */
    private int limit;
    private String mobilephone;
    private int page;
    private String password;
    private int pwdSecurityLevel;
    /**
     * Stays null until setUcUser is called. A chain such as getUcUser().getMenuList() throws
     * NullPointerException in that case, so callers should check for null before reaching the
     * menus or roles.
     */
    private UcUserBean ucUser;
    private Object updateBy;
    private String updateTime;
    private String userId;
    private String userType;
    private Object wxName;
    private Object wxOpenid;

    /**
     * Getters hand back the stored reference itself. For Object and List fields, that is the same
     * instance the setter received, so a change made through it is seen by every other holder of
     * that instance.
     */
    public Object getAccount() {
        return account;
    }

    public String getAccountType() {
        return accountType;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDelFlag() {
        return delFlag;
    }

    /**
     * Returns an int, not a boolean, and nothing here maps values to on or off. A caller that
     * compares with 1 treats 2 or -1 as off, while a caller that tests for non-zero treats them as
     * on, so callers must agree on one rule.
     */
    public int getEnabled() {
        return enabled;
    }

    public String getId() {
        return id;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public int getLimit() {
        return limit;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public int getPage() {
        return page;
    }

    public String getPassword() {
        return password;
    }

    public int getPwdSecurityLevel() {
        return pwdSecurityLevel;
    }

    public UcUserBean getUcUser() {
        return ucUser;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Object getWxName() {
        return wxName;
    }

    public Object getWxOpenid() {
        return wxOpenid;
    }

    /**
     * Setters store the argument without any checks. Null, empty strings and negative ints are all
     * accepted, and a later call simply overwrites an earlier one.
     */
    public void setAccount(Object account) {
        this.account = account;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPwdSecurityLevel(int pwdSecurityLevel) {
        this.pwdSecurityLevel = pwdSecurityLevel;
    }

    public void setUcUser(UcUserBean ucUser) {
        this.ucUser = ucUser;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWxName(Object wxName) {
        this.wxName = wxName;
    }

    public void setWxOpenid(Object wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    /**
     * Profile of the user, plus the menu tree and role list. It repeats several outer fields (id,
     * mobilephone, createTime, delFlag, page, limit), but nothing keeps the two copies in step, so
     * they can hold different values.
     */
    public static class UcUserBean {
        private Object address;
        private String birthday;
        private Object court;
        private Object createBy;
        private String createTime;
        /**
         * currentRole and currentRoleCode are two independent strings. Nothing checks that
         * currentRoleCode equals the code of any entry in ucRoleList, so a caller looking up the
         * current role may find no match.
         */
        private String currentRole;
        private String currentRoleCode;
        private int delFlag;
        private Object depart;
        private String dzqm;
        private int dzssFlag;
        private String email;
        private Object flfwgzzNum;
        private Object flfwgzzzp;
        private Object flfwgzzzpslt;
        private Object icon;
        private String id;
        /**
         * This bean has its own paging pair, separate from the outer response's limit and page.
         * Setting one pair never changes the other.
         */
        private int limit;
        /**
         * Typed list of top-level menu entries. It is null until set, and the list object is
         * shared with whoever passed it to setMenuList, because neither side copies it.
         */
        private List<MenuListBean> menuList;
        private String mobilephone;
        private String name;
        private Object nation;
        private String orgName;
        private Object orgType;
        private int page;
        /**
         * Wildcard element type. Elements can only be read as Object, and nothing except null can
         * be added through this reference, so typed access needs a cast on each element.
         */
        private List<?> permissionList;
        private Object postCode;
        private String sex;
        private Object sjqd;
        private String smrzType;
        private String sqrType;
        private Object staffNo;
        private String status;
        private Object telephone;
        /**
         * Typed Object, not List. Iterating it needs an instanceof List check first, because its
         * runtime type depends entirely on what was passed to the setter.
         */
        private Object ucOrganizationList;
        /**
         * Role entries for the user, each a UcRoleListBean. Null until set, and the same instance
         * is returned by the getter.
         */
        private List<UcRoleListBean> ucRoleList;
        private Object updateBy;
        private String updateTime;
        private Object wxId;
        private Object xzqh;
        private String zjNum;
        private String zjType;
        private String zjTypeName;
        private String zjbmslt;
        private String zjbmzp;
        /**
         * Begin and end are separate strings with no check that one comes before the other, or
         * that both are present. An entry with only one of them set is stored as it is.
         */
        private String zjyxqBegin;
        private String zjyxqEnd;
        private String zjzmslt;
        private String zjzmzp;
        private Object zyzNum;
        /**
         * Unlike the String begin and end pair above, this pair is typed Object. The two pairs
         * cannot be handled by the same code without converting this one first.
         */
        private Object zyzyxqBegin;
        private Object zyzyxqEnd;
        private Object zyzzp;
        private Object zyzzpslt;

        public Object getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public Object getCourt() {
            return court;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrentRole() {
            return currentRole;
        }

        public String getCurrentRoleCode() {
            return currentRoleCode;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public Object getDepart() {
            return depart;
        }

        public String getDzqm() {
            return dzqm;
        }

        public int getDzssFlag() {
            return dzssFlag;
        }

        public String getEmail() {
            return email;
        }

        public Object getFlfwgzzNum() {
            return flfwgzzNum;
        }

        public Object getFlfwgzzzp() {
            return flfwgzzzp;
        }

        public Object getFlfwgzzzpslt() {
            return flfwgzzzpslt;
        }

        public Object getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Returns the live list. Adding or removing items through it changes the menu this bean
         * holds, because no copy is made.
         */
        public List<MenuListBean> getMenuList() {
            return menuList;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getName() {
            return name;
        }

        public Object getNation() {
            return nation;
        }

        public String getOrgName() {
            return orgName;
        }

        public Object getOrgType() {
            return orgType;
        }

        public int getPage() {
            return page;
        }

        /**
         * The wildcard carries over to callers, who get a List<?> and can only read its elements
         * as Object.
         */
        public List<?> getPermissionList() {
            return permissionList;
        }

        public Object getPostCode() {
            return postCode;
        }

        public String getSex() {
            return sex;
        }

        public Object getSjqd() {
            return sjqd;
        }

        public String getSmrzType() {
            return smrzType;
        }

        public String getSqrType() {
            return sqrType;
        }

        public Object getStaffNo() {
            return staffNo;
        }

        public String getStatus() {
            return status;
        }

        public Object getTelephone() {
            return telephone;
        }

        /**
         * Callers get an Object and must test and cast it before using it as a collection.
         */
        public Object getUcOrganizationList() {
            return ucOrganizationList;
        }

        public List<UcRoleListBean> getUcRoleList() {
            return ucRoleList;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Object getWxId() {
            return wxId;
        }

        public Object getXzqh() {
            return xzqh;
        }

        public String getZjNum() {
            return zjNum;
        }

        public String getZjType() {
            return zjType;
        }

        public String getZjTypeName() {
            return zjTypeName;
        }

        public String getZjbmslt() {
            return zjbmslt;
        }

        public String getZjbmzp() {
            return zjbmzp;
        }

        public String getZjyxqBegin() {
            return zjyxqBegin;
        }

        public String getZjyxqEnd() {
            return zjyxqEnd;
        }

        public String getZjzmslt() {
            return zjzmslt;
        }

        public String getZjzmzp() {
            return zjzmzp;
        }

        public Object getZyzNum() {
            return zyzNum;
        }

        public Object getZyzyxqBegin() {
            return zyzyxqBegin;
        }

        public Object getZyzyxqEnd() {
            return zyzyxqEnd;
        }

        public Object getZyzzp() {
            return zyzzp;
        }

        public Object getZyzzpslt() {
            return zyzzpslt;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCourt(Object court) {
            this.court = court;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrentRole(String currentRole) {
            this.currentRole = currentRole;
        }

        public void setCurrentRoleCode(String currentRoleCode) {
            this.currentRoleCode = currentRoleCode;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public void setDepart(Object depart) {
            this.depart = depart;
        }

        public void setDzqm(String dzqm) {
            this.dzqm = dzqm;
        }

        public void setDzssFlag(int dzssFlag) {
            this.dzssFlag = dzssFlag;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFlfwgzzNum(Object flfwgzzNum) {
            this.flfwgzzNum = flfwgzzNum;
        }

        public void setFlfwgzzzp(Object flfwgzzzp) {
            this.flfwgzzzp = flfwgzzzp;
        }

        public void setFlfwgzzzpslt(Object flfwgzzzpslt) {
            this.flfwgzzzpslt = flfwgzzzpslt;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        /**
         * Keeps the caller's list object. A change the caller later makes to that list also
         * appears here.
         */
        public void setMenuList(List<MenuListBean> menuList) {
            this.menuList = menuList;
        }

        public void setMobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(Object nation) {
            this.nation = nation;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setOrgType(Object orgType) {
            this.orgType = orgType;
        }

        public void setPage(int page) {
            this.page = page;
        }

        /**
         * Accepts a list of any element type because of the wildcard, for example a List<String>
         * or a list of maps, so the stored element type is whatever the caller passed.
         */
        public void setPermissionList(List<?> permissionList) {
            this.permissionList = permissionList;
        }

        public void setPostCode(Object postCode) {
            this.postCode = postCode;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSjqd(Object sjqd) {
            this.sjqd = sjqd;
        }

        public void setSmrzType(String smrzType) {
            this.smrzType = smrzType;
        }

        public void setSqrType(String sqrType) {
            this.sqrType = sqrType;
        }

        public void setStaffNo(Object staffNo) {
            this.staffNo = staffNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public void setUcOrganizationList(Object ucOrganizationList) {
            this.ucOrganizationList = ucOrganizationList;
        }

        public void setUcRoleList(List<UcRoleListBean> ucRoleList) {
            this.ucRoleList = ucRoleList;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWxId(Object wxId) {
            this.wxId = wxId;
        }

        public void setXzqh(Object xzqh) {
            this.xzqh = xzqh;
        }

        public void setZjNum(String zjNum) {
            this.zjNum = zjNum;
        }

        public void setZjType(String zjType) {
            this.zjType = zjType;
        }

        public void setZjTypeName(String zjTypeName) {
            this.zjTypeName = zjTypeName;
        }

        public void setZjbmslt(String zjbmslt) {
            this.zjbmslt = zjbmslt;
        }

        public void setZjbmzp(String zjbmzp) {
            this.zjbmzp = zjbmzp;
        }

        public void setZjyxqBegin(String zjyxqBegin) {
            this.zjyxqBegin = zjyxqBegin;
        }

        public void setZjyxqEnd(String zjyxqEnd) {
            this.zjyxqEnd = zjyxqEnd;
        }

        public void setZjzmslt(String zjzmslt) {
            this.zjzmslt = zjzmslt;
        }

        public void setZjzmzp(String zjzmzp) {
            this.zjzmzp = zjzmzp;
        }

        public void setZyzNum(Object zyzNum) {
            this.zyzNum = zyzNum;
        }

        public void setZyzyxqBegin(Object zyzyxqBegin) {
            this.zyzyxqBegin = zyzyxqBegin;
        }

        public void setZyzyxqEnd(Object zyzyxqEnd) {
            this.zyzyxqEnd = zyzyxqEnd;
        }

        public void setZyzzp(Object zyzzp) {
            this.zyzzp = zyzzp;
        }

        public void setZyzzpslt(Object zyzzpslt) {
            this.zyzzpslt = zyzzpslt;
        }

        /**
         * One top-level menu node. Nodes are linked through the children list, and parentId is a
         * separate string that nothing here checks against the actual nesting, so the two can
         * disagree.
         */
        public static class MenuListBean {
            private Object application;
            private String applicationId;
            /**
             * Only this level is typed. Its entries are ChildrenBean, whose own children field is
             * a plain Object, so in a menu three levels deep the third level reaches the caller as
             * an untyped value.
             */
            private List<ChildrenBean> children;
            private String createBy;
            private String createTime;
            /**
             * hidden is an int flag defaulting to 0, so an entry that never had it set reads the
             * same as one explicitly set to 0.
             */
            private int hidden;
            private String icon;
            private String id;
            private int limit;
            private String name;
            private int page;
            private String parentId;
            private Object permission;
            private String roleId;
            /**
             * No ordering is applied here, so the list keeps the order it was given. Entries with
             * sort values 2 and then 1 stay in that order until a caller sorts them, and an unset
             * sort counts as 0.
             */
            private int sort;
            private String updateBy;
            private String updateTime;
            private String url;

            public Object getApplication() {
                return application;
            }

            public String getApplicationId() {
                return applicationId;
            }

            /**
             * May return null as well as an empty list. Loops over it should check for null first.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getHidden() {
                return hidden;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public int getLimit() {
                return limit;
            }

            public String getName() {
                return name;
            }

            public int getPage() {
                return page;
            }

            public String getParentId() {
                return parentId;
            }

            public Object getPermission() {
                return permission;
            }

            public String getRoleId() {
                return roleId;
            }

            public int getSort() {
                return sort;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUrl() {
                return url;
            }

            public void setApplication(Object application) {
                this.application = application;
            }

            public void setApplicationId(String applicationId) {
                this.applicationId = applicationId;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setHidden(int hidden) {
                this.hidden = hidden;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setPermission(Object permission) {
                this.permission = permission;
            }

            public void setRoleId(String roleId) {
                this.roleId = roleId;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Has the same fields as MenuListBean except that children is Object instead of
             * List<ChildrenBean>. The two classes share no base type, so code that handles both
             * menu levels needs separate handling for each.
             */
            public static class ChildrenBean {
                private Object application;
                private String applicationId;
                /**
                 * Untyped: it may be null, a list or any other value, so code must check
                 * instanceof List before iterating it.
                 */
                private Object children;
                private String createBy;
                private String createTime;
                private int hidden;
                private String icon;
                private String id;
                private int limit;
                private String name;
                private int page;
                private String parentId;
                private Object permission;
                private String roleId;
                private int sort;
                private String updateBy;
                private String updateTime;
                private String url;

                public Object getApplication() {
                    return application;
                }

                public String getApplicationId() {
                    return applicationId;
                }

                /**
                 * Returns whatever was set, unconverted, so a recursive walk over the menu has to
                 * switch from typed access to casts at this point.
                 */
                public Object getChildren() {
                    return children;
                }

                public String getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getHidden() {
                    return hidden;
                }

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public int getLimit() {
                    return limit;
                }

                public String getName() {
                    return name;
                }

                public int getPage() {
                    return page;
                }

                public String getParentId() {
                    return parentId;
                }

                public Object getPermission() {
                    return permission;
                }

                public String getRoleId() {
                    return roleId;
                }

                public int getSort() {
                    return sort;
                }

                public String getUpdateBy() {
                    return updateBy;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getUrl() {
                    return url;
                }

                public void setApplication(Object application) {
                    this.application = application;
                }

                public void setApplicationId(String applicationId) {
                    this.applicationId = applicationId;
                }

                public void setChildren(Object children) {
                    this.children = children;
                }

                public void setCreateBy(String createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setHidden(int hidden) {
                    this.hidden = hidden;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLimit(int limit) {
                    this.limit = limit;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPage(int page) {
                    this.page = page;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setPermission(Object permission) {
                    this.permission = permission;
                }

                public void setRoleId(String roleId) {
                    this.roleId = roleId;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setUpdateBy(String updateBy) {
                    this.updateBy = updateBy;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

            }
        }

        /**
         * One role entry in ucRoleList. code is a String while codeName is Object, and
         * applicationId here is Object although MenuListBean types it as String, so matching a
         * role to a menu by application needs a conversion first.
         */
        public static class UcRoleListBean {
            private Object application;
            private Object applicationId;
            /**
             * Nothing here compares code with anything. A lookup of a role by code, for instance
             * against currentRoleCode, is left to the caller.
             */
            private String code;
            private Object codeName;
            private String createBy;
            private String createTime;
            private int delFlag;
            private String id;
            private int limit;
            private String name;
            private int page;
            private Object resources;
            /**
             * Int flag defaulting to 0 when never set, like delFlag above it. No range is
             * enforced.
             */
            private int sysFlag;
            private String updateBy;
            private String updateTime;

            public Object getApplication() {
                return application;
            }

            public Object getApplicationId() {
                return applicationId;
            }

            public String getCode() {
                return code;
            }

            public Object getCodeName() {
                return codeName;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public String getId() {
                return id;
            }

            public int getLimit() {
                return limit;
            }

            public String getName() {
                return name;
            }

            public int getPage() {
                return page;
            }

            public Object getResources() {
                return resources;
            }

            public int getSysFlag() {
                return sysFlag;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setApplication(Object application) {
                this.application = application;
            }

            /**
             * Any value is accepted. Note that String.valueOf on a null Object yields the text
             * "null", which would not match an absent String id elsewhere.
             */
            public void setApplicationId(Object applicationId) {
                this.applicationId = applicationId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCodeName(Object codeName) {
                this.codeName = codeName;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLimit(int limit) {
                this.limit = limit;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPage(int page) {
                this.page = page;
            }

            public void setResources(Object resources) {
                this.resources = resources;
            }

            public void setSysFlag(int sysFlag) {
                this.sysFlag = sysFlag;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
