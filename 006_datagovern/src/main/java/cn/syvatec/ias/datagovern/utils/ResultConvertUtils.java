/*
 * Replaces coded attribute values with readable labels from dictionaries. Each DictionaryDto names
 * a field (its type) and lists value/label pairs. One method works on GeoJSON-like feature arrays
 * and edits them in place. The other works on lists of maps and returns copies. For the field
 * "jzgn", the value of "bldgtype" is appended to the code before lookup.
 */
package cn.syvatec.ias.datagovern.utils;

import cn.syvatec.ias.basic.domain.dto.DictionaryDetailDto;
import cn.syvatec.ias.basic.domain.dto.DictionaryDto;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: Property data dictionary value to text
 */
public class ResultConvertUtils {
    private static final Logger log = LoggerFactory.getLogger(ResultConvertUtils.class);

    /**
     * geoJson Type Conversion
     *
     * @param dictionaryDtoList
     * @param jsonArray
     * @return
     */
    public static JSONArray jsonArrayConvert(List<DictionaryDto> dictionaryDtoList, JSONArray jsonArray) {
        try {
            // When there is nothing to translate, the same array object is returned untouched.
            if (CollectionUtils.isEmpty(dictionaryDtoList) || jsonArray == null || jsonArray.size() == 0) {
                return jsonArray;
            }
            dictionaryDtoList.forEach(dictionaryDto -> {
                String field = dictionaryDto.getType();
                List<DictionaryDetailDto> dictionaryDetailDtoList = dictionaryDto.getDetails();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each element must hold a "properties" object; its entries are rewritten in
                    // place, so the caller's array changes.
                    JSONObject json = (JSONObject) ((JSONObject) jsonArray.get(i)).get("properties");
                    for (Map.Entry<String, Object> entry : json.entrySet()) {
                        String key = entry.getKey();
                        if (field.equals(key)) {
                            String value = "";
                            if (!Objects.isNull(entry.getValue())) {
                                value = entry.getValue().toString();
                                // Example: jzgn "1" with bldgtype "2" is looked up as "12". A
                                // missing bldgtype yields null from getString, so the key becomes
                                // "1null".
                                if ("jzgn".equals(field)) {
                                    // json is updated in place, so if a bldgtype dictionary comes
                                    // earlier in the list, this reads its label rather than its
                                    // code.
                                    value = value + json.getString("bldgtype");
                                }
                            }
                            String finalValue = value;
                            dictionaryDetailDtoList.forEach(dictionaryDetailDto -> {
                                // Each matching detail overwrites the field, so with duplicate
                                // values the last label wins. Values with no match keep their
                                // code.
                                if (dictionaryDetailDto.getValue().equals(finalValue)) {
                                    json.put(field, dictionaryDetailDto.getLabel());
                                }
                            });
                        }
                    }
                    ((JSONObject) jsonArray.get(i)).put("properties", json);
                }
            });
            return jsonArray;
        } catch (Exception e) {
            // Any exception returns the array as it stands, including the elements already
            // converted.
            return jsonArray;
        }
    }

    /**
     * List<Map> Conversion of type
     *
     * @param
     * @param
     * @return
     */
    public static List<Map> mapListConvert(List<DictionaryDto> dictionaryDtoList, List<Map> mapList) {
        if (CollectionUtils.isEmpty(dictionaryDtoList) || mapList == null || mapList.size() == 0) {
            return mapList;
        }
        try {
            List<Map> maps = new ArrayList<>();
            for (int i = 0; i < mapList.size(); i++) {
                // Labels are written to a copy, while lookups read the original map, so
                // concatenation always uses the raw bldgtype code. The input maps stay unchanged.
                HashMap map = new HashMap<>(mapList.get(i));
                int finalA = i;
                dictionaryDtoList.forEach(dictionaryDto -> {
                    String field = dictionaryDto.getType();
                    List<DictionaryDetailDto> dictionaryDetailDtoList = dictionaryDto.getDetails();
                    // Fields that are missing or null are skipped and copied unchanged.
                    if (!Objects.isNull(mapList.get(finalA).get(field))) {
                        String mapValue = mapList.get(finalA).get(field).toString();
                        if ("jzgn".equals(field)) {
                            mapValue = mapValue + mapList.get(finalA).get("bldgtype");
                        }
                        String finalMapValue = mapValue;
                        dictionaryDetailDtoList.forEach(dictionaryDetailDto -> {
                            if (dictionaryDetailDto.getValue().equals(finalMapValue)) {
                                map.put(field, dictionaryDetailDto.getLabel());
                            }
                        });
                    }
                });
                maps.add(map);
            }
            return maps;
        } catch (Exception e) {
            // On failure the original list is returned and the copies are dropped.
            return mapList;
        }
    }
}
