/*
 * Describes one cooperation listing as a bag of public fields with no accessors, read and written
 * directly by callers. It holds the publisher's identity and verification flags, the listing text,
 * location, funding and store media fields, view and click counters, and audit state. It also
 * holds nested lists for labels, counties, skills, industries and chosen investments, each null
 * until assigned. Timestamps differ in type: auditDate and updatedTime are longs while createdTime
 * is a String. A local selection flag defaults to false.
 */
package com.gardavia.module_base.bean.v2;

import java.util.List;

public final class CoopInfoV2 {
    /**
     * Public int code with no constants defined here; 0 until assigned.
     */
    public int appType;
    /**
     * 发布人
     */
    public String userName;
    /**
     * userId
     */
    public String userId;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 实名认证
     */
    public int realNameAuthentication;

    /**
     * 视频认证
     */
    public int videoAuthentication;

    /**
     * Contact number kept as a String, which keeps leading zeros and symbols that a numeric type
     * would lose.
     */
    public String mobile;

    public String resources;

    public String myDemand;

    /**
     * Media entries for the listing; null until assigned, so iterate only after a null check.
     */
    public List<MediaUrlModel> list;

    /**
     * 标题
     */
    public String title;

    /**
     * 行业：
     */
    public String businessIds;

    public String cooperationShare;

    public List<ConfigLabel> configLabelList;

    /**
     * 状态
     */
    public int status;

    /**
     * 展示量
     */
    public String countShow;

    /**
     * 浏览量 点击
     */
    public String countClick;

    /**
     * countShow, countClick and countConsume are Strings, so counters need parsing before
     * comparison or addition.
     */
    public String countConsume;

    /**
     * 合作要求
     */
    public String cooperationRequirements;

    public List<CountyMode> countyList;

    /**
     * Audit status as a raw int code; 0 when unset.
     */
    public int auditStatus;

    /**
     * A long, unlike the String createdTime, so the two timestamps need different handling.
     */
    public long auditDate;

    /**
     * 更新时间
     */
    public long updatedTime;

    /**
     * 投资选择的
     */
    public List<InvestmentModel> investmentNameList;

    /**
     * Nested static value type for one chosen investment entry; unlike the outer class it hides
     * its fields behind accessors and keeps no reference to an outer instance.
     */
    public static final class InvestmentModel {
        private String commKey;

        private int investmentId;

        private String investmentName;

        public final String getCommKey() {
            return commKey;
        }

        public final int getInvestmentId() {
            return investmentId;
        }

        public final String getInvestmentName() {
            return investmentName;
        }

        public final void setCommKey(String commKey) {
            this.commKey = commKey;
        }

        public final void setInvestmentId(int investmentId) {
            this.investmentId = investmentId;
        }

        public final void setInvestmentName(String investmentName) {
            this.investmentName = investmentName;
        }
    }

    /**
     * 技能
     */
    public List<CoopSkill> technoligyList;

    /**
     * Same element type as technoligyList but a separate reference; filling one leaves the other
     * null.
     */
    public List<CoopSkill> technologyNameList;
    /**
     * 描述：
     */
    public String storeDetail;

    /**
     * 适合的行业
     */
    public List<IndustryModel> suitableSperationList;

    /**
     * 创建时间
     */
    public String createdTime;

    /**
     * Listing id as a String, while regionId, cityCode and the other location fields are Strings
     * too.
     */
    public String id;

    public String skillsDesc;
    public String adType;
    public String cityCode;
    public String regionId;
    public String address;
    public String area;
    public String floorHeight;
    public String pictureMyself;
    public String introduceMyself;
    public String skillsMyself;
    public String fundDemand;
    public String fundBudget;
    public String investmentFormat;
    public String storeType;
    public String storeVideo;
    public String storePicture;
    public String storeLicense;
    /**
     * cooperationType is the one int among these location and store fields; all the others are
     * Strings.
     */
    public int cooperationType;
    public String publishSource;
    /**
     * A separate field from fundDemand; each holds its own value and assigning one does not change
     * the other.
     */
    public String fund_demand;

    /**
     * 是否选中
     */
    public boolean isChoosed;

}
