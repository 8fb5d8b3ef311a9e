/*
 * Gives a new layer the next sort position on a map: one above the highest existing orderNum.
 */
package cn.syvatec.ias.geo.twin.util;

import cn.syvatec.ias.geo.twin.domain.dto.MappingLayerDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingMapDto;

/**
 * 图层mapping工具类
 */
public class MappingUtil {

    /**
     * 设置图层的排序号
     * @param mapDto
     * @param layerDto
     */
    public static void setLayerOrderNum(MappingMapDto mapDto, MappingLayerDto layerDto) {
        // Starting at 0 means a null or empty layer list, or one with only null or negative
        // orderNums, gives 1. Existing values 3, null and 7 give 8. The layer is not added to
        // mapDto here.
        int orderNum = 0;
        if(mapDto.getLayers() != null) {
            for (int i = 0; i < mapDto.getLayers().size(); i++) {
                Integer orderNumOther = mapDto.getLayers().get(i).getOrderNum();
                if(orderNumOther != null) {
                    orderNum = Math.max(orderNumOther, orderNum);
                }
            }
        }
        layerDto.setOrderNum(orderNum + 1);
    }

}
