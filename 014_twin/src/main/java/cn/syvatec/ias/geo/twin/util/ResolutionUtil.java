/*
 * Converts between map scale and ground resolution per pixel, using screen DPI and a map unit.
 * Both directions share the inch-per-metre factor and getMeterPerMapUnit. The shorter overloads
 * default to DEGREE and 96 DPI.
 */
package cn.syvatec.ias.geo.twin.util;

/**
 * 比例尺与分辨率的转换工具
 *
 */
public class ResolutionUtil {

	/**
	 * 比例尺转换为分辨率
	 * 
	 * @param scale
	 *            比例尺
	 * @param dpi
	 *            屏幕每英寸的像素点数
	 * @param mapUnit
	 *            地图单位:DEGREE,METER
	 * @return double 分辨率
	 */
	public static double scaleToResolution(double scale, double dpi, String mapUnit) {
		double inchPerMeter = 1 / 0.0254;// 一米等于多少英寸
		double meterPerMapUnitValue = getMeterPerMapUnit(mapUnit);
		// Resolution is 1 / (scale × dpi × inches per metre × metres per unit). With scale 0.001,
		// 96 DPI and METER, the product is about 3.78, so the resolution is about 0.2646 units per
		// pixel.
		double resolution = scale * dpi * inchPerMeter * meterPerMapUnitValue;
		resolution = 1 / resolution;
		return resolution;
	}

	public static double scaleToResolution(double scale, double dpi) {
		return scaleToResolution(scale, dpi, "DEGREE");
	}

	public static double scaleToResolution(double scale) {
		return scaleToResolution(scale, 96);
	}

	public static double[] scalesToResolutions(double[] scale, double dpi, String mapUnit) {
		double[] res = new double[scale.length];
		for (int i = 0; i < scale.length; i++) {
			res[i] = scaleToResolution(scale[i], dpi, mapUnit);
		}
		return res;
	}

	/**
	 * 分辨率装换成比例尺
	 * 
	 * @param resolution
	 *            分辨率
	 * @param dpi
	 *            屏幕每英寸的像素点数
	 * @param mapUnit
	 *            地图单位:DEGREE,METER
	 * @return double 比例尺
	 */
	public static double resolutionToScale(double resolution, double dpi, String mapUnit) {
		double inchPerMeter = 1 / 0.0254;// 一米等于多少英寸
		double meterPerMapUnit = getMeterPerMapUnit(mapUnit);
		// Uses the same product as scaleToResolution, so for matching dpi and unit the two methods
		// invert each other.
		double scale = resolution * dpi * inchPerMeter * meterPerMapUnit;
		scale = 1 / scale;
		return scale;
	}

	/**
	 * 获取地图单位与米的比例
	 * 
	 * @param mapUnit
	 * @return
	 */
	public static double getMeterPerMapUnit(String mapUnit) {
		int earchRadiusInMeters = 6378137;
		double meterPerMapUnit = 0.0;
		if ("METER".equals(mapUnit)) {
			meterPerMapUnit = 1;
		} else if ("DEGREE".equals(mapUnit)) {
			// One degree of arc on a sphere with the WGS84 equatorial radius, about 111319.49
			// metres.
			meterPerMapUnit = (2 * Math.PI) * earchRadiusInMeters / 360.0;

		} else if ("KILOMETER".equals(mapUnit)) {
			meterPerMapUnit = 1000;
		} else if ("INCH".equals(mapUnit)) {
			meterPerMapUnit = 0.0254;
		} else if ("FOOT".equals(mapUnit)) {
			meterPerMapUnit = 0.3048;
		}

		// Any unit other than the five listed, null included, leaves 0.0 here. That makes both
		// conversions divide by zero and return Infinity.
		return meterPerMapUnit;
	}

}
