/*
 * Unchecked exception carrying only a message, with no cause or HTTP status.
 */
package cn.syvatec.ias.geo.twin.exeption;

public class MapServerParseException extends RuntimeException {

    public MapServerParseException(String message) {
        super(message);
    }
}
