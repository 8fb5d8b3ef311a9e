/*
 * Tests that a UTF-8 CSV stream comes back as one string array per line, header first, and that a
 * row limit counts only the rows after the header.
 */
package cn.syvatec.ias.geo.twin.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.jupiter.api.Test;

class CsvUtilTest {

    private static InputStream csv(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void readsRowsWithQuotedFields() {
        List<String[]> rows = CsvUtil.getCsvData(csv("name,addr\n站点A,\"路1号,东门\"\n站点B,路2号\n"), "UTF-8");
        assertEquals(3, rows.size());
        // The quoted field keeps its comma and loses its quotes, so the row has two fields, not
        // three.
        assertArrayEquals(new String[]{"站点A", "路1号,东门"}, rows.get(1));
    }

    @Test
    void maxRowsKeepsTheHeaderAndThatManyRows() {
        List<String[]> rows = CsvUtil.getCsvData(csv("h\n1\n2\n3\n"), "UTF-8", 2);
        // A limit of 2 returns the header, 1 and 2; row 3 is dropped.
        assertEquals(3, rows.size());
        assertEquals("2", rows.get(2)[0]);
    }
}
