/*
 * Fetches a map service description over HTTP and turns it into a MapServerParams holding extent
 * corners, center, EPSG code, layer and tile-set names and resolutions. analyse picks the parser
 * by service type. ArcGIS and SuperMap REST responses are read as JSON with org.json, and WMS and
 * WMTS capabilities are read as XML with dom4j through parseXml. getUrlResponse percent-encodes
 * CJK characters through cnToEncode before connecting. Every method is static, and the class keeps
 * no state besides its logger.
 */
package cn.syvatec.ias.geo.twin.platform.util;

import cn.syvatec.ias.geo.twin.exeption.MapServerParseException;
import cn.syvatec.ias.geo.twin.pojo.MapServerParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.util.TextUtils;
import org.dom4j.Comment;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * 地图服务连接分析工具类
 *
 */
public class MapServerUtils {
    /**
     * Shared by all static methods; parseXml and cnToEncode log here, and other errors propagate
     * to the caller.
     */
    static Logger logger = LoggerFactory.getLogger(MapServerUtils.class);

    /**
     * Private, so the class only holds static helpers.
     */
    private MapServerUtils() {

    }

    /**
     * @param serverType 服务类型
     * @param serverUrl 服务连接
     * @return MapServerParams 分割服务参数返回
     * @throws Exception
     * @description 根据地图服务类型，分割地图服务地址，返回分割地图服务参数
     */
    public static MapServerParams analyse(String serverType, String serverUrl) throws Exception {

        // Stays null, and is returned as null, when a JSON service answers with an empty body,
        // because the extractors return null for that case.
        MapServerParams mapServerParams = null;

        // TextUtils.isEmpty treats null and "" alike, so either input is rejected before any
        // request is made.
        if (TextUtils.isEmpty(serverType) || TextUtils.isEmpty(serverUrl)) {

            throw new MapServerParseException("serverType and serverUrl may not be null");
        }
        switch (serverType) {
            case "ArcGisRestService": {
                // The ArcGIS description is requested with f=pjson appended, so ".../MapServer"
                // becomes ".../MapServer?f=pjson".
                mapServerParams = extractArcGisRestService(getUrlResponse(serverUrl+"?f=pjson"));
                if(mapServerParams==null){
                    break;
                }
                mapServerParams.setServerType("ArcGisRestService");
                break;
            }
            case "SuperMapRestService": {
                // SuperMap needs two requests: the map description at serverUrl + ".json", then
                // the tile sets at serverUrl + "/tilesets.json" for the resolution list. The
                // second request runs only if the first gave a result.
                mapServerParams = extractSuperMapRestService(getUrlResponse(serverUrl+".json"));
                if(mapServerParams==null){
                    break;
                }
                String resolutions = getResolutions(getUrlResponse(serverUrl + "/tilesets.json"));
                mapServerParams.setResolutions(resolutions);
                mapServerParams.setServerType("SuperMapRestService");
                break;
            }
            case "WMSService": {
                // WMS and WMTS URLs are requested exactly as given, and the body is parsed
                // directly as the capabilities XML.
                mapServerParams = extractWmsService(getUrlResponse(serverUrl));
                if(mapServerParams==null){
                    break;
                }
                mapServerParams.setServerType("WMSService");
                break;
            }
            case "WMTSService": {
                mapServerParams = extractWmtsService(getUrlResponse(serverUrl));
                mapServerParams.setServerType("WMTSService");
                break;
            }
            default:
                // Type names are matched case-sensitively, so a value such as "wmsservice" ends up
                // here.
                throw new MapServerParseException("can not  analyse such type server:" + serverType);
        }
        return mapServerParams;
    }

    /**
     * @param json
     * @return MapServerParams 方法返回结果以及参数
     * @description 分割超图数据服务参数; 左上角坐标；左下角坐标；右上角坐标；右下角坐标；投影坐标系统；中心点
     */
    public static MapServerParams extractSuperMapRestService(String json) {

        MapServerParams mapServerParams = new MapServerParams();
        // Empty or null input yields null rather than an empty MapServerParams, and analyse passes
        // it through unchanged.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // org.json's getJSONObject, getDouble and getInt throw JSONException when a key is missing
        // or has the wrong type, so bounds and prjCoordSys.epsgCode are required.
        JSONObject jsonObject = new JSONObject(json);
        JSONObject viewBounds = jsonObject.getJSONObject("bounds");
        double top = viewBounds.getDouble("top");
        double left = viewBounds.getDouble("left");
        double bottom = viewBounds.getDouble("bottom");
        double right = viewBounds.getDouble("right");
        JSONObject prjCoordSys = jsonObject.getJSONObject("prjCoordSys");
        int epsgCode = prjCoordSys.getInt("epsgCode");

        // The center is written as "x,y" from the two doubles; x 116.4 and y 39.9 give
        // "116.4,39.9".
        JSONObject center = jsonObject.getJSONObject("center");
        if (center != null) {
            double x = center.getDouble("x");
            double y = center.getDouble("y");
            mapServerParams.setCenter(x + "," + y);
        }
        // The corners are built from the four bound values. With left -180, top 90, right 180 and
        // bottom -90, leftTop is "-180.0,90.0" and rightBottom is "180.0,-90.0", because a double
        // concatenated with a string keeps its ".0".
        mapServerParams.setLeft(left + "");
        mapServerParams.setTop(top + "");
        mapServerParams.setRight(right + "");
        mapServerParams.setBottom(bottom + "");
        mapServerParams.setLeftTop(left + "," + top);
        mapServerParams.setLeftBottom(left + "," + bottom);
        mapServerParams.setRightTop(right + "," + top);
        mapServerParams.setRightBottom(right + "," + bottom);
        mapServerParams.setEpsgCode(epsgCode);

        return mapServerParams;
    }

    /**
     * @param json
     * @return resolutions 超图分片分辨率
     * @description 解析超图分片分辨率
     */
    public static String getResolutions(String json) {

        if (TextUtils.isEmpty(json) || (json + "").equals("\\[\\]")) {
            return "";
        }
        // The body must be a JSON array of tile sets. Only its first element is read, and an empty
        // array gives "".
        JSONArray jsonArray = new JSONArray(json);
        if (jsonArray.length() == 0) {
            return "";
        }
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        // Resolutions come from the first tile set's metaData object; getJSONObject throws
        // JSONException if metaData is absent.
        JSONObject metaData = jsonObject.getJSONObject("metaData");
        if (metaData == null || TextUtils.isEmpty(metaData + "") || (metaData + "").equals("\\[\\]")) {
            return "";
        }
        // The value is turned into its JSON text and its brackets are stripped, so [0.5,0.25]
        // becomes "0.5,0.25", the same comma-separated form the WMTS parser produces.
        Object resolutionsArray = metaData.get("resolutions");
        if (!TextUtils.isEmpty(resolutionsArray + "")) {
            return (resolutionsArray + "").replaceAll("\\[", "").replaceAll("\\]","");
        }
        return "";
    }

    /**
     * @param urlStr
     * @description 获取urlStr参数的返回结果
     * @return json串
     */
    public static String getUrlResponse(String urlStr) throws IOException {

        // CJK characters are percent-encoded before the URL is built; every other character,
        // including spaces, passes through unchanged.
        URL url = new URL(cnToEncode(urlStr));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        // The same fixed headers go with every request: an accept-anything Accept value,
        // keep-alive and a browser user-agent string.
        conn.setRequestProperty("accept", "*/*");
        conn.setRequestProperty("connection", "Keep-Alive");
        conn.setRequestProperty("user-agent",
                "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
        conn.setDoInput(true);
        conn.setDoInput(true);
        conn.setRequestMethod("GET");
        conn.connect();
        // HttpURLConnection.getInputStream throws IOException for error statuses such as 404, so a
        // failed request surfaces as an exception from analyse.
        InputStream inputStream = conn.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String readline = "";
        StringBuilder stringBuilder = new StringBuilder();
        // Lines are appended with no separator, so the returned text contains no line breaks.
        while ((readline = bufferedReader.readLine()) != null) {
            readline = new String(readline.getBytes(), "UTF-8");
            stringBuilder.append(readline);
        }
        // The readers, the stream and the connection are closed in reverse order of opening, after
        // the whole body has been read.
        bufferedReader.close();
        inputStreamReader.close();
        inputStream.close();
        conn.disconnect();
        return stringBuilder.toString();

    }

    /**
     * @param xml
     * @return 解析后的文档，不加载外部实体
     */
    private static Document parseXml(String xml) throws DocumentException {
        // External general entities, external parameter entities and external DTD loading are
        // turned off, so the parser does not fetch resources named inside the document.
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (SAXException e) {
            logger.error(e.getMessage());
        }
        // Malformed XML, including an empty string, makes read throw DocumentException to the
        // caller.
        return reader.read(new StringReader(xml));
    }

    /**
     * @param xml
     * @return MapServerParams WMTS服务方法结果以及内容
     * @description 分割WMTS服务参数; 图层名称；分片分辨率; 左上角坐标；左下角坐标；右上角坐标；右下角坐标；投影坐标系统；中心点; tileMatrixSet
     */
    public static MapServerParams extractWmtsService(String xml) throws DocumentException {
        // Extracted values start empty. The layer and tile-set names are always copied to the
        // result; the other values are copied only when non-empty.
        String epsgCode = "";   //EPSG 4326
        String topLeft = "";
        String center = "";
        StringBuilder resolutions = new StringBuilder();
        String wmtsLayer = "";
        String wmtsTilematrixSet = "";
        String lowerCorner = "";
        String upperCorner = "";
        // These flags limit reading to the first Layer and the first TileMatrixSet met in document
        // order; later ones are ignored.
        boolean fetchLayer = false;
        boolean fetchTileMatrixSet = false;
        List<String> comments = new ArrayList<>();
        Document document = parseXml(xml);
        Element rootElement = document.getRootElement();
        // Only two levels below the root are scanned, so Layer and TileMatrixSet are found only as
        // children of a root child such as Contents.
        Iterator iteratorFirst = rootElement.elementIterator();
        //第一层便利
        while (iteratorFirst.hasNext()) {
            Element nextFirst = (Element) iteratorFirst.next();
            Iterator iteratorSecond = nextFirst.elementIterator();
            while (iteratorSecond.hasNext()) {
                Element nextSecond = (Element) iteratorSecond.next();
                String nodeName = nextSecond.getName();
                if ("Layer".equals(nodeName) && !fetchLayer) {
                    fetchLayer = true;
                    //Layer Set
                    Iterator iteratorLayer = nextSecond.elementIterator();
                    while (iteratorLayer.hasNext()) {
                        Element nextLayer = (Element) iteratorLayer.next();
                        String layerNodeName = nextLayer.getName();
                        if ("Identifier".equals(layerNodeName)) {
                            // getStringValue returns the element's whole text content, so the
                            // identifier is kept as written.
                            wmtsLayer = nextLayer.getStringValue();
                            continue;
                        }
                        // WGS84 范围
                        if ("WGS84BoundingBox".equals(layerNodeName)) {
                            // Inside WGS84BoundingBox, LowerCorner and UpperCorner are kept as "x
                            // y" strings and are split later to compute the center.
                            Iterator iteratorBoundingBox = nextLayer.elementIterator();
                            while (iteratorBoundingBox.hasNext()) {
                                Element nextBoundingBox = (Element) iteratorBoundingBox.next();
                                String boundingBoxNodeName = nextBoundingBox.getName();
                                if ("LowerCorner".equals(boundingBoxNodeName)) {
                                    lowerCorner = nextBoundingBox.getStringValue();
                                    continue;
                                }
                                if ("UpperCorner".equals(boundingBoxNodeName)) {
                                    upperCorner = nextBoundingBox.getStringValue();
                                    continue;
                                }
                            }
                        }
                    }
                    continue;
                }
                if ("TileMatrixSet".equals(nodeName) && !fetchTileMatrixSet) {
                    // TileMatrixSet info
                    fetchTileMatrixSet = true;
                    Iterator iteratorTileMatrixSet = nextSecond.elementIterator();
                    while (iteratorTileMatrixSet.hasNext()) {
                        Element nextTileMatrixSet = (Element) iteratorTileMatrixSet.next();
                        String tileMatrixSetNodeName = nextTileMatrixSet.getName();
                        if ("Identifier".equals(tileMatrixSetNodeName)) {
                            wmtsTilematrixSet = nextTileMatrixSet.getStringValue();
                            continue;
                        }
                        // <ows:SupportedCRS>urn:ogc:def:crs:EPSG::4326</ows:SupportedCRS>
                        if ("SupportedCRS".equals(tileMatrixSetNodeName)) {
                            // The CRS URN is kept whole here and reduced to its number after the
                            // scan.
                            epsgCode = nextTileMatrixSet.getStringValue();
                            continue;
                        }
                        //分片分辨 　<ows:TopLeftCorner>-180.0 90.0</ows:TopLeftCorner>
                        //      <!-- Resolution ..2m -->
                        //      <TileMatrix>EPSG:4326:0</TileMatrix>
                        if ("TileMatrix".equals(tileMatrixSetNodeName)) {
                            // nodeCount and node(i) are used instead of elementIterator because
                            // the resolutions sit in XML comments, which elementIterator skips.
                            int size = nextTileMatrixSet.nodeCount();
                            for (int i = 0; i < size; i++) {
                                Node node = nextTileMatrixSet.node(i);
                                if (node instanceof Element) {
                                    //获取到左上角坐标
                                    if ("TopLeftCorner".equals(node.getName())) {
                                        // Each TileMatrix overwrites topLeft, so the value kept is
                                        // the TopLeftCorner of the last TileMatrix in the set.
                                        topLeft = node.getStringValue();
                                    }
                                } else {
                                    if (node instanceof Comment) {
                                        // Comment texts are collected across all TileMatrix
                                        // elements in document order and become the resolution
                                        // list.
                                        comments.add(node.getText());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        MapServerParams mapServerParams = new MapServerParams();
        // The layer and tile-set identifiers are set even when absent, as empty strings.
        mapServerParams.setWmtsLayer(wmtsLayer);
        mapServerParams.setWmtsTilematrixSet(wmtsTilematrixSet);
        if (!TextUtils.isEmpty(epsgCode)) {
            // The URN is split on "::", so "urn:ogc:def:crs:EPSG::4326" gives 4326. Any other
            // shape yields "", which new Integer rejects with NumberFormatException.
            String[] numbers = epsgCode.split("::");
            epsgCode = numbers != null && numbers.length == 2 ? numbers[1] : "";
            mapServerParams.setEpsgCode(new Integer(epsgCode));
        }

        if (!TextUtils.isEmpty(topLeft)) {
            // A TopLeftCorner of "-180.0 90.0" becomes "-180.0,90.0". If the text does not split
            // into exactly two parts on a single space, leftTop is set to "".
            String[] numbers2 = topLeft.split(" ");
            topLeft = numbers2 != null && numbers2.length == 2 ? (numbers2[0] + "," + numbers2[1]) : "";
            mapServerParams.setLeftTop(topLeft);
        }

        if (comments != null && !comments.isEmpty()) {
            for (String comment : comments) {
                if (!TextUtils.isEmpty(comment)) {
                    // Angle brackets, "!", "/" and the word Resolution are stripped and the rest
                    // is trimmed, so a comment of " Resolution 0.5 " gives "0.5"; any other text
                    // in the comment is kept.
                    String resolution = comment.replace("<", "").replace(">", "").replace("!", "").replace("/", "").replace("Resolution", "").trim();
                    // The first value goes in without a leading comma; TextUtils.isEmpty checks
                    // the builder's length.
                    if (TextUtils.isEmpty(resolutions)) {
                        resolutions.append(resolution);
                        continue;
                    }
                    resolutions.append("," + resolution);
                }
            }
            // resolutions stays unset when there were no comments, and it is set to "" when every
            // comment was blank.
            mapServerParams.setResolutions(resolutions.toString());
        }

        // 取范围两角的中点作为中心点
        if (!TextUtils.isEmpty(lowerCorner) && !TextUtils.isEmpty(upperCorner)) {
            // Halving a BigDecimal sum always gives a terminating decimal, so divide without a
            // rounding mode does not throw for that reason. Lower "100.0 20.0" and upper "120.0
            // 40.0" give a center of "110.0,30.0".
            String[] lowerCorners = lowerCorner.split(" ");
            String[] upperCorners = upperCorner.split(" ");
            if (lowerCorners != null && lowerCorners.length == 2 && upperCorners != null && upperCorners.length == 2) {
                BigDecimal lat = new BigDecimal(lowerCorners[0]).add(new BigDecimal(upperCorners[0])).divide(new BigDecimal(2));
                BigDecimal lng = new BigDecimal(lowerCorners[1]).add(new BigDecimal(upperCorners[1])).divide(new BigDecimal(2));
                center = lat.toPlainString() + "," + lng.toPlainString();
                mapServerParams.setCenter(center);
            }
        }
        return mapServerParams;
    }

    /**
     * @param json
     * @return MapServerParams  esrirest服务方法结果以及内容
     * @description 分割esrirest服务参数; 左上角坐标；左下角坐标；右上角坐标；右下角坐标；投影坐标系统；中心点
     */
    public static MapServerParams extractArcGisRestService(String json) {
        MapServerParams mapServerParams = new MapServerParams();
        // Empty or null input returns null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // initialExtent, its four bounds and spatialReference.latestWkid are all required;
        // org.json throws JSONException if any of them is missing.
        JSONObject jsonObject = new JSONObject(json);

        JSONObject initialExtent = jsonObject.getJSONObject("initialExtent");
        double xmin = initialExtent.getDouble("xmin");
        double ymin = initialExtent.getDouble("ymin");
        double xmax = initialExtent.getDouble("xmax");
        double ymax = initialExtent.getDouble("ymax");
        // The center is the midpoint of the initial extent; xmin 0, xmax 10, ymin 0 and ymax 4
        // give "5.0,2.0".
        double centerX = (xmin + xmax) / 2;
        double centerY = (ymin + ymax) / 2;


        JSONObject spatialReference = jsonObject.getJSONObject("spatialReference");
        // The EPSG code is taken from latestWkid rather than wkid.
        int epsgCode = spatialReference.getInt("latestWkid");
        // Extent values are stored as strings in the xMin/xMax/yMin/yMax fields, not in the corner
        // fields that SuperMap fills.
        mapServerParams.setxMax(xmax + "");
        mapServerParams.setyMax(ymax + "");
        mapServerParams.setxMin(xmin + "");
        mapServerParams.setyMin(ymin + "");
        mapServerParams.setCenter(centerX + "," + centerY);
        mapServerParams.setEpsgCode(epsgCode);

        return mapServerParams;
    }

    /**
     * @param xml
     * @return MapServerParams  WMS服务方法结果以及内容
     * @description 分割WMS服务参数; 左上角坐标；左下角坐标；右上角坐标；右下角坐标；投影坐标系统；中心点
     */
    public static MapServerParams extractWmsService(String xml) throws DocumentException {

        String epsgCode = "";   //EPSG 4326,
        String center = "";
        String wmtsLayer = "";
        String xMin = "";
        String yMin = "";
        String xMax = "";
        String yMax = "";
        // Only the first Layer nested directly inside a top-level Layer is read; its siblings and
        // deeper layers are skipped.
        boolean fetchLayer = false;
        Document document = parseXml(xml);
        Element rootElement = document.getRootElement();
        // The scan covers root, then a root child such as Capability, then Layer, then a nested
        // Layer.
        Iterator iteratorFirst = rootElement.elementIterator();
        //第一层便利
        while (iteratorFirst.hasNext()) {
            Element nextFirst = (Element) iteratorFirst.next();
            Iterator iteratorSecond = nextFirst.elementIterator();
            while (iteratorSecond.hasNext()) {
                Element nextSecond = (Element) iteratorSecond.next();
                // Layer
                String nodeName = nextSecond.getName();
                if ("Layer".equals(nodeName)) {
                    Iterator iteratorLayer = nextSecond.elementIterator();
                    while (iteratorLayer.hasNext()) {
                        //<Layer queryable="0" cascaded="1" opaque="1" noSubsets="0">
                        // <Layer queryable="0" cascaded="1" opaque="1" noSubsets="0">
                        // <!-- <Layer> elements here -->
                        Element nextLayer = (Element) iteratorLayer.next();
                        String layerNodeName = nextLayer.getName();
                        if ("Layer".equals(layerNodeName) && !fetchLayer) {
                            fetchLayer = true;
                            Iterator iteratorEnd = nextLayer.elementIterator();
                            while (iteratorEnd.hasNext()) {
                                Element nextEnd = (Element) iteratorEnd.next();
                                String endNodeName = nextEnd.getName();
                                // Name is stored through setWmtsLayer, and SRS holds the EPSG
                                // text. When several SRS or BoundingBox elements appear, the last
                                // one wins.
                                if ("Name".equals(endNodeName)) {
                                    wmtsLayer = nextEnd.getStringValue();
                                    continue;
                                } else if ("SRS".equals(endNodeName)) {
                                    epsgCode = nextEnd.getStringValue();
                                    continue;
                                } else if ("BoundingBox".equals(endNodeName)) {
                                    // BoundingBox CRS
                                    xMin = nextEnd.attributeValue("minx");
                                    xMax = nextEnd.attributeValue("maxx");
                                    yMin = nextEnd.attributeValue("miny");
                                    yMax = nextEnd.attributeValue("maxy");
                                }
                            }
                        }
                    }
                }
            }
        }
        MapServerParams mapServerParams = new MapServerParams();

        mapServerParams.setWmtsLayer(wmtsLayer);
        if (!TextUtils.isEmpty(epsgCode)) {
            // "EPSG:4326" splits on ":" into two parts and gives 4326. Text with more or fewer
            // colons yields "", which new Integer rejects with NumberFormatException.
            String[] numbers = epsgCode.split(":");
            epsgCode = numbers != null && numbers.length == 2 ? numbers[1] : "";
            mapServerParams.setEpsgCode(new Integer(epsgCode));
        }
        mapServerParams.setxMin(xMin);
        mapServerParams.setxMax(xMax);
        mapServerParams.setyMin(yMin);
        mapServerParams.setyMax(yMax);
        // The corners are joined without checks. With no BoundingBox they become ",", and an
        // absent attribute, for which attributeValue returns null, appears as "null".
        mapServerParams.setLeftBottom(xMin + "," + yMin);
        mapServerParams.setRightTop(xMax + "," + yMax);
        // 取范围的中点作为中心点
        if (!TextUtils.isEmpty(xMax) && !TextUtils.isEmpty(yMax) && !TextUtils.isEmpty(xMin) && !TextUtils.isEmpty(yMin)) {
            // The midpoint rule is the same as for WMTS; minx 100, maxx 120, miny 20 and maxy 40
            // give "110,30".
            BigDecimal lat = new BigDecimal(xMax).add(new BigDecimal(xMin)).divide(new BigDecimal(2));
            BigDecimal lng = new BigDecimal(yMax).add(new BigDecimal(yMin)).divide(new BigDecimal(2));
            center = lat.toPlainString() + "," + lng.toPlainString();
            mapServerParams.setCenter(center);
        }
        return mapServerParams;

    }

    /**
     * @param c
     * @return true ifchinese  false ifnot Chinese
     * @description Judge is char Chinese
     */
    private static boolean isChinese(char c) {
        // A character is judged by its Unicode block; CJK ideographs, CJK symbols and punctuation,
        // half-width and full-width forms, and general punctuation all count.
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        boolean result = false;
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            result = true;
        }
        return result;
    }

    /**
     * @param s
     * @return 转义上述内容
     * @description String Chinese To Encode
     */
    private static String cnToEncode(String s) {
        // Each qualifying char is percent-encoded as UTF-8, so '中' becomes "%E4%B8%AD"; every
        // other char is copied as is.
        char[] ch = s.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < ch.length; i++) {
            char temp = ch[i];
            if (isChinese(temp)) {
                try {
                    String encode = URLEncoder.encode(String.valueOf(temp), "utf-8");
                    result.append(encode);
                } catch (UnsupportedEncodingException e) {

                    // UTF-8 is always supported, so this branch only logs and drops the char.
                    logger.error(e.getMessage());
                }
            } else {
                result.append(temp);
            }
        }
        return result.toString();
    }

}
