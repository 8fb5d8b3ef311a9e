/*
 * Tests conversion between a map scale and the ground size of one pixel at a given dpi, in metres,
 * degrees and other length units.
 */
package cn.syvatec.ias.geo.twin.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ResolutionUtilTest {

    /**
     * 0.26458 m is 0.0254 / 96 m of screen per pixel divided by the scale 0.001.
     */
    @Test
    void scaleToResolutionInMetersAndDegrees() {
        // 1:1000 at 96 dpi is 0.2646 m per pixel
        assertEquals(0.26458, ResolutionUtil.scaleToResolution(0.001, 96, "METER"), 1e-5);
        // the default unit is the degree (0.2646 m over 111319.49 m per degree)
        assertEquals(0.26458 / 111319.49, ResolutionUtil.scaleToResolution(0.001), 1e-10);
        // The inverse takes that resolution back to 1:1000.
        assertEquals(0.001, ResolutionUtil.resolutionToScale(0.26458333, 96, "METER"), 1e-8);
    }

    @Test
    void otherUnitsScaleTheMetreResolution() {
        double metres = ResolutionUtil.scaleToResolution(0.001, 96, "METER");
        assertEquals(metres / 1000, ResolutionUtil.scaleToResolution(0.001, 96, "KILOMETER"), 1e-12);
        assertEquals(metres / 0.0254, ResolutionUtil.scaleToResolution(0.001, 96, "INCH"), 1e-9);
    }
}
