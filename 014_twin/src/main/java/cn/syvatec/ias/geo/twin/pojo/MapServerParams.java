/*
 * Holds the settings taken from a map service description, so that later code can set up a layer
 * from them. The object carries the service type, the centre and edge values, the corner values,
 * the resolutions, the WMTS layer and tile matrix set names, the extent bounds and an EPSG code.
 * Apart from the EPSG code, every value is kept as a string, so nothing here parses, checks or
 * relates one value to another. Each field is read and written through its own getter and setter.
 */
package cn.syvatec.ias.geo.twin.pojo;

/**
 * 地图服务解析出的参数
 * xMin/yMin/xMax/yMax keep the accessor names getxMin/setxMin (lower-case x/y), as elsewhere in the platform.
 */
public class MapServerParams {

    /**
     * Free text; no check ties it to the WMTS fields being filled.
     */
    private String serverType;
    /**
     * Held as one string, so any format that packs both coordinates into it is fixed by the
     * writer, not here.
     */
    private String center;
    private String left;
    private String top;
    private String right;
    private String bottom;
    /**
     * The corner values are set apart from left, top, right and bottom, and nothing keeps the two
     * sets consistent.
     */
    private String leftTop;
    private String leftBottom;
    private String rightTop;
    private String rightBottom;
    /**
     * All resolutions sit in one string; splitting it into numbers is left to the reader.
     */
    private String resolutions;
    /**
     * Only meaningful with the tile matrix set below; both stay null unless a setter fills them.
     */
    private String wmtsLayer;
    private String wmtsTilematrixSet;
    /**
     * The extent bounds are strings, so comparing them as text gives wrong orders, such as "9"
     * sorting after "10". They must be parsed before any numeric use.
     */
    private String xMin;
    private String yMin;
    private String xMax;
    private String yMax;
    /**
     * Boxed Integer, so a missing code stays null, and unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer epsgCode;

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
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

    public String getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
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

    public Integer getEpsgCode() {
        return epsgCode;
    }

    public void setEpsgCode(Integer epsgCode) {
        this.epsgCode = epsgCode;
    }
}
