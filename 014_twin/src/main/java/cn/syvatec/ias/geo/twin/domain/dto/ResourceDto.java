/*
 * Holds the attributes of one resource as a mutable bean. Every field is private and is reached
 * only through a getter and setter pair that stores or returns the value as is, with no
 * validation, parsing, copying or cross-field checks. The values fall into a few kinds: String
 * identifiers and text, Date timestamps, a nested ThemeDto list, boolean and int flags, BigDecimal
 * borders, and view or extent values kept as Strings. No call order is required, and any field may
 * be set at any time. Unset fields keep Java defaults, except deleted, which starts as "1".
 */
package cn.syvatec.ias.geo.twin.domain.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 资源实体类
 */
public class ResourceDto {
    private String resourceId;
    private String resourceName;
    private String resourceStatus;
    private Date resourceCreateDate;
    private String resourceCreateUser;
    private Date resourceUpdateDate;
    private String resourceUrl;
    private String resourceRemark;
    private String resourceStyle;
    private String resourceModelId;          //资源行业id
    private String resourceModelName;        //资源行业名称
    private String resourceCreateYear;
    private String resourceTheme;
    /**
     * Kept apart from the String resourceTheme. Nothing in this class derives one from the other,
     * so a caller that changes one must update the other itself if the two are meant to agree.
     */
    private List<ThemeDto> themeDtoList;
    /**
     * Primitive booleans, so an instance that never had them set reports false rather than null.
     */
    private boolean showApply;
    private boolean showUrl;
    private String resourceType;
    private String resourceIcon;
    private String coordinateSystem;
    private String projectionType;
    private String coverageArea;
    /**
     * The four borders are BigDecimal and start as null, so readers must handle a missing border.
     * BigDecimal keeps the given decimal digits exactly: 116.397 is held as 116.397 rather than as
     * the nearest double.
     */
    private BigDecimal westBorder;
    private BigDecimal eastBorder;
    private BigDecimal southBorder;
    private BigDecimal northBorder;
    private String personalName;
    private String organizationName;
    private String address;
    private String email;
    private String telephone;
    private String fax;
    private String resourceApplyStatus;
    private String fileId;
    /**
     * These flags are ints rather than booleans, so any int is accepted and an unset one reads as
     * 0. This class does not restrict them to particular values.
     */
    private int allUserSearchable;
    private int allUserVisible;
    private String path;
    private int useAgent;
    /**
     * The only field with an initializer. Every new instance starts with "1" here, while all other
     * String fields start as null, so a freshly built DTO reports "1" unless setDeleted is called.
     */
    private String deleted ="1";
    /***
     * 代理url
     */
    private String previewUrl;
    /**
     * View parameters are stored as Strings, not numbers, and this class never parses them. Any
     * numeric use needs the reader to parse them, so a malformed value such as "12x" for zoom
     * surfaces only at that point.
     */
    private String center;
    private String leftBottom;
    private String rightTop;
    private String maxZoom;
    private String minZoom;
    private String zoom;
    private String resolutions;

    /**
     * Like the view fields above, these are plain Strings with no defaults or checks, and unset
     * ones return null.
     */
    private String wmtsLayer;
    private String wmtsTilematrixSet;
    private String leftTop;
    private String pitch;
    private String heading;
    private String roll;
    private String height;

    /**
     * Extent corners held as Strings, separate from the BigDecimal borders. Nothing here keeps the
     * two sets consistent or checks that xMin is below xMax.
     */
    private String xMin;
    private String yMin;
    private String xMax;
    private String yMax;

    private String dataSet;
    private String groupId;
    /**
     * Primitive ints that read as 0 until set, so a caller cannot tell an explicit 0 from an unset
     * value.
     */
    private int level;
    private int open;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    /**
     * Returns the stored Date instance itself, so changing it through the returned reference also
     * changes this DTO. The same holds for the update date and for Date objects passed to the
     * setters.
     */
    public Date getResourceCreateDate() {
        return resourceCreateDate;
    }

    public void setResourceCreateDate(Date resourceCreateDate) {
        this.resourceCreateDate = resourceCreateDate;
    }

    public String getResourceCreateUser() {
        return resourceCreateUser;
    }

    public void setResourceCreateUser(String resourceCreateUser) {
        this.resourceCreateUser = resourceCreateUser;
    }

    public Date getResourceUpdateDate() {
        return resourceUpdateDate;
    }

    public void setResourceUpdateDate(Date resourceUpdateDate) {
        this.resourceUpdateDate = resourceUpdateDate;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getResourceRemark() {
        return resourceRemark;
    }

    public void setResourceRemark(String resourceRemark) {
        this.resourceRemark = resourceRemark;
    }

    public String getResourceStyle() {
        return resourceStyle;
    }

    public void setResourceStyle(String resourceStyle) {
        this.resourceStyle = resourceStyle;
    }

    public String getResourceModelId() {
        return resourceModelId;
    }

    public void setResourceModelId(String resourceModelId) {
        this.resourceModelId = resourceModelId;
    }

    public String getResourceCreateYear() {
        return resourceCreateYear;
    }

    public void setResourceCreateYear(String resourceCreateYear) {
        this.resourceCreateYear = resourceCreateYear;
    }

    /**
     * Returns the same list object held in the field, so adding or removing ThemeDto entries
     * through it changes this DTO's list. Returns null if the setter was never called.
     */
    public List<ThemeDto> getThemeDtoList() {
        return themeDtoList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are seen through getThemeDtoList.
     */
    public void setThemeDtoList(List<ThemeDto> themeDtoList) {
        this.themeDtoList = themeDtoList;
    }

    /**
     * Boolean properties use the is prefix, which JavaBeans tools recognise, so the property is
     * showApply. The same applies to isShowUrl.
     */
    public boolean isShowApply() {
        return showApply;
    }

    public void setShowApply(boolean showApply) {
        this.showApply = showApply;
    }

    public boolean isShowUrl() {
        return showUrl;
    }

    public void setShowUrl(boolean showUrl) {
        this.showUrl = showUrl;
    }

    public String getResourceApplyStatus() {
        return resourceApplyStatus;
    }

    public void setResourceApplyStatus(String resourceApplyStatus) {
        this.resourceApplyStatus = resourceApplyStatus;
    }

    public String getCoordinateSystem() {
        return coordinateSystem;
    }

    public void setCoordinateSystem(String coordinateSystem) {
        this.coordinateSystem = coordinateSystem;
    }

    public String getProjectionType() {
        return projectionType;
    }

    public void setProjectionType(String projectionType) {
        this.projectionType = projectionType;
    }

    public String getCoverageArea() {
        return coverageArea;
    }

    public void setCoverageArea(String coverageArea) {
        this.coverageArea = coverageArea;
    }

    public BigDecimal getEastBorder() {
        return eastBorder;
    }

    public void setEastBorder(BigDecimal eastBorder) {
        this.eastBorder = eastBorder;
    }

    public BigDecimal getWestBorder() {
        return westBorder;
    }

    public void setWestBorder(BigDecimal westBorder) {
        this.westBorder = westBorder;
    }

    public BigDecimal getSouthBorder() {
        return southBorder;
    }

    public void setSouthBorder(BigDecimal southBorder) {
        this.southBorder = southBorder;
    }

    public BigDecimal getNorthBorder() {
        return northBorder;
    }

    public void setNorthBorder(BigDecimal northBorder) {
        this.northBorder = northBorder;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceIcon() {
        return resourceIcon;
    }

    public void setResourceIcon(String resourceIcon) {
        this.resourceIcon = resourceIcon;
    }

    public String getResourceTheme() {
        return resourceTheme;
    }

    public void setResourceTheme(String resourceTheme) {
        this.resourceTheme = resourceTheme;
    }

    public String getResourceModelName() {
        return resourceModelName;
    }

    public void setResourceModelName(String resourceModelName) {
        this.resourceModelName = resourceModelName;
    }

    /**
     * Returns the stored int unchanged. The setter likewise accepts any int, including negatives.
     */
    public int getAllUserSearchable() {
        return allUserSearchable;
    }

    public void setAllUserSearchable(int allUserSearchable) {
        this.allUserSearchable = allUserSearchable;
    }

    public int getAllUserVisible() {
        return allUserVisible;
    }

    public void setAllUserVisible(int allUserVisible) {
        this.allUserVisible = allUserVisible;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUseAgent() {
        return useAgent;
    }

    public void setUseAgent(int useAgent) {
        this.useAgent = useAgent;
    }

    /**
     * On an instance created with the no-argument constructor, this returns "1" until setDeleted
     * is called.
     */
    public String getDeleted() {
        return deleted;
    }

    /**
     * Accepts any String, including null. Passing null replaces the "1" default, so getDeleted can
     * then return null.
     */
    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
    public String getCenter() {
        return center;
    }
    public void setCenter(String center) {
        this.center = center;
    }
    public String getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    public String getRightTop() {
        return rightTop;
    }

    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    public String getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(String maxZoom) {
        this.maxZoom = maxZoom;
    }

    public String getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(String minZoom) {
        this.minZoom = minZoom;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getResolutions() {
        return resolutions;
    }

    public void setResolutions(String resolutions) {
        this.resolutions = resolutions;
    }

    public String getWmtsLayer() {
        return wmtsLayer;
    }

    public void setWmtsLayer(String wmtsLayer) {
        this.wmtsLayer = wmtsLayer;
    }

    public String getWmtsTilematrixSet() {
        return wmtsTilematrixSet;
    }

    public void setWmtsTilematrixSet(String wmtsTilematrixSet) {
        this.wmtsTilematrixSet = wmtsTilematrixSet;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public String getPitch() {
        return pitch;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * The lowercase x after get matches the java.beans decapitalize rule for a property named
     * xMin. Renaming it getXMin would make the derived property name XMin, because the first two
     * letters would then both be capitals. The same holds for the other x and y accessors.
     */
    public String getxMin() {
        return xMin;
    }

    /**
     * Paired with getxMin under the same naming, so bean tools treat the two as one read-write
     * property.
     */
    public void setxMin(String xMin) {
        this.xMin = xMin;
    }

    public String getyMin() {
        return yMin;
    }

    public void setyMin(String yMin) {
        this.yMin = yMin;
    }

    public String getxMax() {
        return xMax;
    }

    public void setxMax(String xMax) {
        this.xMax = xMax;
    }

    public String getyMax() {
        return yMax;
    }

    public void setyMax(String yMax) {
        this.yMax = yMax;
    }

    public String getDataSet() {
        return dataSet;
    }

    public void setDataSet(String dataSet) {
        this.dataSet = dataSet;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    /**
     * Declared after the accessors but behaves like any other field: private, and null until
     * setOrgId is called.
     */
    private String orgId;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
