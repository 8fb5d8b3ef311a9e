/*
 * Tests how the order number of a new layer follows from the layers already on a map.
 */
package cn.syvatec.ias.geo.twin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.syvatec.ias.geo.twin.domain.dto.MappingLayerDto;
import cn.syvatec.ias.geo.twin.domain.dto.MappingMapDto;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class MappingUtilTest {

    private static MappingLayerDto layer(Integer orderNum) {
        MappingLayerDto layer = new MappingLayerDto();
        layer.setOrderNum(orderNum);
        return layer;
    }

    @Test
    void newLayerGoesAfterTheHighestOrder() {
        MappingMapDto map = new MappingMapDto();
        map.setLayers(Arrays.asList(layer(2), layer(null), layer(5)));
        MappingLayerDto added = new MappingLayerDto();
        MappingUtil.setLayerOrderNum(map, added);
        // Orders 2, null and 5 give a maximum of 5, so the new layer gets 6; the null order is
        // skipped.
        assertEquals(6, added.getOrderNum());

        MappingUtil.setLayerOrderNum(new MappingMapDto(), added);
        // A map without layers gives 1 and replaces the 6 set before.
        assertEquals(1, added.getOrderNum());
    }
}
