/*
 * Tests whether a host answers within a timeout given in milliseconds.
 */
package cn.syvatec.ias.datagovern.util;

import java.io.IOException;
import java.net.InetAddress;

public class PingUtils {

    public static Boolean ipDetection(String ip, Integer timeOut){
        boolean status = false;
        try {
            // Name lookup failures and other I/O errors are caught below, so the method returns
            // false instead of throwing.
            status = InetAddress.getByName(ip).isReachable(timeOut);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return status;
    }
}
