/*
 * Reads CSV rows from a stream with OpenCSV into raw string arrays and can cap how many rows are
 * kept; the shorter overloads default to GBK and no cap.
 */
package cn.syvatec.ias.geo.twin.util;

import com.opencsv.CSVReader;
import com.opencsv.CSVReaderBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CsvUtil {

    private static Logger logger = LoggerFactory.getLogger(CsvUtil.class);

    /**
     * 读取csv文件内容
     * @param in
     * @param charsetName
     * @param maxRows
     * @return
     */
    public static List<String[]> getCsvData(InputStream in,String charsetName, int maxRows){

        List<String[]> list = new ArrayList<>();
        int i = 0;
        // Try-with-resources closes the CSV reader, and that also closes the caller's InputStream,
        // so the stream cannot be read again afterwards.
        try (CSVReader csvReader = new CSVReaderBuilder(new BufferedReader(new InputStreamReader(in,charsetName))).build();) {

            Iterator<String[]> iterator = csvReader.iterator();
            while (iterator.hasNext()) {
                String[] next = iterator.next();
                // Row indexes start at 0 and include any header row. A positive maxRows keeps rows
                // 0 through maxRows, so maxRows 2 keeps three rows. A negative maxRows keeps every
                // row, and 0 keeps none. Rows past the cap are still read, just not stored.
                if((i >= 0 && maxRows > 0 && i <= maxRows) || maxRows < 0){
                    list.add(next);
                }
                i++;
            }
        } catch (Exception e) {
            logger.error("CSV文件读取异常", e);
            // Any failure, including an unknown charset name, reaches the caller as
            // IllegalStateException, never as a partial list.
            throw new IllegalStateException("CSV文件读取异常", e);
        }

        return list;
    }


    public static List<String[]> getCsvData(InputStream in,String charsetName){

        return getCsvData(in, charsetName, -1);
    }


    public static List<String[]> getCsvData(InputStream in){
        return getCsvData(in,"GBK", -1);
    }
}
