/*
 * Maps one row of the twin_resource table to an object that Hibernate loads, tracks and writes
 * back. Because @Id sits on a field, the mapping reads and writes fields directly, not the
 * accessors. A row holds descriptive metadata, contact details, a geographic extent and map view
 * settings such as centre, zoom levels and WMTS layer fields, almost all kept as plain text. Each
 * resource links to any number of themes through a join table that this side owns. The accessors
 * only read or replace fields and do no checking, so any format rule for these values is enforced
 * elsewhere or not at all.
 */
package cn.syvatec.ias.geo.twin.platform.model.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

/**
 * The key is a 32-character string filled in on persist by Hibernate's uuid generator, which
 * yields 32 hexadecimal characters, so it fills the column length exactly. Callers leave it null
 * on new objects. Most other text columns carry no length and so get the JPA default of 255
 * characters.
 */
@Entity
@Table(name = "twin_resource")
public class ResourceEntity {
    /**
     * 资源id
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "resourceid", unique = true, nullable = false, updatable = false, length = 32)
    private String resourceId;

    /**
     * 资源名称
     */
    @Column(name = "resourcename")
    private String resourceName;

    /**
     * 资源状态
     */
    @Column(name = "resourcestatus")
    private String resourceStatus;

    /**
     * 资源创建时间
     */
    @Column(name = "resourcecreatedate")
    private Date resourceCreateDate;


    /**
     * 资源创建者
     */
    @Column(name = "resourcecreateuser")
    private String resourceCreateUser;

    /**
     * 资源更新时间
     */
    @Column(name = "resourceupdatedate")
    private Date resourceUpdateDate;

    /**
     * 资源地址
     */
    @Column(name = "resourceurl")
    private String resourceUrl;

    /**
     * 备注
     */
    @Column(name = "resourceremark")
    private String resourceRemark;

    /**
     * 图标URL
     */
    @Column(name = "resourcestyle")
    private String resourceStyle;

    /**
     * 数据模型Id
     */
    @Column(name = "resourceModelid")
    private String resourceModelId;

    /**
     * 数据资源生成时间
     */
    @Column(name = "resourcecreateyear")
    private String resourceCreateYear;

    /**
     * 坐标参考
     */
    @Column(name = "coordinatesystem")
    private String coordinateSystem;

    /**
     * 投影类型
     */
    @Column(name = "projectiontype",precision = 30,scale = 15)
    private String projectionType;
    /**
     * 覆盖范围
     */
    @Column(name = "coveragearea",precision = 30,scale = 15)
    private String coverageArea;
    /**
     * 经度
     */
    @Column(name = "westborder",precision = 30,scale = 15)
    private BigDecimal westBorder;
    /**
     * 经度
     */
    @Column(name = "eastborder",precision = 30,scale = 15)
    private BigDecimal eastBorder;
    /**
     * 纬度
     */
    @Column(name = "southborder")
    private BigDecimal southBorder;
    /**
     * 纬度
     */
    @Column(name = "northborder")
    private BigDecimal northBorder;
    /**
     * 联系人
     */
    @Column(name = "personalname")
    private String personalName;
    /**
     * 机构名称
     */
    @Column(name = "organizationname")
    private String organizationName;

    /**
     *  联系地址
     */
    @Column(name = "address")
    private String address;
    /**
     * 邮箱
     */
    @Column(name = "email")
    private String email;
    /**
     * 电话
     */
    @Column(name = "telephone")
    private String telephone;
    /**
     * 传真
     */
    @Column(name = "fax")
    private String fax;
    /**
     * 文件ID
     */
    @Column(name = "fileid",length = 32)
    private String fileId;

    /**
     * Because this side declares the join table, adding or removing themes in the list is what
     * inserts or deletes rows of twin_resource_res_the, keyed by resourceid and themeid. Cascade
     * covers only DETACH, so the themes must already exist before a resource refers to them, and
     * deleting a resource never deletes a theme. A many-to-many is lazy by default, so the list is
     * only fetched while a session is open.
     */
    @ManyToMany
    @Cascade(value = {CascadeType.DETACH})
    @JoinTable(name = "twin_resource_res_the", joinColumns = {
            @JoinColumn(name = "resourceid", referencedColumnName = "resourceid")}, inverseJoinColumns = {
            @JoinColumn(name = "themeid", referencedColumnName = "themeid")})

    private List<ThemeEntity> themeEntityList;


    /**
     * The Java initialiser gives new objects 0, but a loaded row takes whatever the column holds.
     * As a primitive, this field cannot take a NULL from the database.
     */
    @Column(name = "allUserSearchable")
    private int allUserSearchable = 0;

    /**
     * This works like the searchable flag above: new objects start at 0 and loaded rows keep their
     * stored value, which must not be NULL.
     */
    @Column(name = "allUserVisible")
    private int allUserVisible = 0;

    @Column(name = "path")
    private String path;

    /**
     * New objects start with the text "1", not a number. Any check on this field must therefore
     * compare strings.
     */
    @Column(name = "deleted")
    private String deleted = "1";

    @Column(name = "previewUrl")
    private String previewUrl;

    @Column(name = "resourceType")
    private String resourceType;

    /**
     * Centre and corner points are stored as free text. Nothing in this class parses them or
     * checks that they form a valid pair or box.
     */
    @Column(name = "center")
    private String center;

    @Column(name = "leftBottom")
    private String leftBottom;

    @Column(name = "rightTop")
    private String rightTop;

    /**
     * The zoom limits and the current zoom are text, so this class never checks an order such as
     * minZoom not exceeding maxZoom.
     */
    @Column(name = "maxZoom")
    private String maxZoom;

    @Column(name = "minZoom")
    private String minZoom;

    @Column(name = "zoom")
    private String zoom;

    /**
     * This is the only map-view column widened to 1000 characters, so it can hold a longer list
     * than the 255-character default allows.
     */
    @Column(name = "resolutions",length = 1000)
    private String resolutions;

    @Column(name = "wmtsLayer")
    private String wmtsLayer;

    @Column(name = "wmtsTilematrixSet")
    private String wmtsTilematrixSet;

    @Column(name = "leftTop")
    private String leftTop;

    /**
     * The camera angles and height are kept as text with no unit or range enforced here.
     */
    @Column(name = "pitch")
    private String pitch;

    @Column(name = "heading")
    private String heading;

    @Column(name = "roll")
    private String roll;

    @Column(name = "height")
    private String height;

    /**
     * The four extent bounds are separate text columns. They are independent of the BigDecimal
     * border fields, and this class does not keep the two sets in step.
     */
    @Column(name = "xMin")
    private String xMin;

    @Column(name = "yMin")
    private String yMin;

    @Column(name = "xMax")
    private String xMax;

    @Column(name = "yMax")
    private String yMax;

    @Column(name = "dataSet")
    private String dataSet;

    @Column(name = "groupId")
    private String groupId;

    /**
     * The DDL default of 1 only applies when a schema is generated from this mapping and a row is
     * written without this column. An object built in Java still holds 0 until setLevel is called.
     */
    @Column(name="level", columnDefinition="int default 1")
    private int level;

    /**
     * The DDL default of 0 here matches the Java default of the primitive, so both paths agree for
     * new rows.
     */
    @Column(name = "open", columnDefinition = "int default 0")

    private int open;
    //所属机构
    @Column(name = "org_id")
    private String orgId;

    public String getResourceId() {
        return resourceId;
    }

    /**
     * On a managed object the id should not change. The column is not updatable, and Hibernate
     * rejects an altered identifier when it flushes.
     */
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

    public BigDecimal getWestBorder() {
        return westBorder;
    }

    public void setWestBorder(BigDecimal westBorder) {
        this.westBorder = westBorder;
    }

    public BigDecimal getEastBorder() {
        return eastBorder;
    }

    public void setEastBorder(BigDecimal eastBorder) {
        this.eastBorder = eastBorder;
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

    /**
     * The stored list itself is returned, so adding to it changes the links of a managed resource.
     */
    public List<ThemeEntity> getThemeEntityList() {
        return themeEntityList;
    }

    /**
     * Once this object is managed, replacing the list sets which join-table rows the resource
     * keeps on the next flush.
     */
    public void setThemeEntityList(List<ThemeEntity> themeEntityList) {
        this.themeEntityList = themeEntityList;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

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

    public String getDeleted() {
        return deleted;
    }

    /**
     * Takes any string without checking it; the value is compared as text, as noted on the field.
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

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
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
     * The lowercase x after "get" makes bean introspection name the property xMin. A getXMin
     * method would instead yield "XMin". The same holds for the yMin, xMax and yMax accessors.
     */
    public String getxMin() {
        return xMin;
    }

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

    /**
     * A level set here overrides the column default of 1 on every insert, including a value of 0.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
