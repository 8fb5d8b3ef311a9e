/*
 * Unchecked exception carrying only a message, with no cause attached.
 */
package cn.syvatec.ias.datagovern.exeption;

public class MapServerParseException extends RuntimeException {
    public MapServerParseException(String message) {
        super(message);
    }
}
