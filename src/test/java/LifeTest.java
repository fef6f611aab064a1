import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.MalformedURLException;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;

class LifeTest {
    static LifePanel board(String... rows) {
        LifePanel p = new LifePanel(rows[0].length(), rows.length, 2);
        for (int y = 0; y < rows.length; y++)
            for (int x = 0; x < rows[y].length(); x++)
                p.data[x][y] = rows[y].charAt(x) == '#' ? 1 : 0;
        return p;
    }

    static String[] rows(LifePanel p) {
        String[] rows = new String[p.ht];
        for (int y = 0; y < p.ht; y++) {
            rows[y] = "";
            for (int x = 0; x < p.wd; x++)
                rows[y] += p.data[x][y] == 1 ? "#" : ".";
        }
        return rows;
    }

    @Test
    void loadMakesExactWhitePixelsLive() throws Exception {
        LifePanel p = new LifePanel(5, 3, 2);
        p.loadImage(getClass().getResource("/glider.png").toString());
        // (4,0) is 0xFEFEFE in the image: near white stays dead
        assertArrayEquals(new String[] {".#...", "..#..", "###.."}, rows(p));
    }

    @Test
    void startEndsOnUrlWithoutScheme() {
        assertThrows(MalformedURLException.class,
                () -> Life.main(new String[] {"glider.png", "5", "5", "1", "1"}));
    }

    @Test
    void nextFollowsTheRules() {
        // ring: corners survive with 2, sides die with 4, the centre stays dead with 8, cells beside
        // each side are born with 3 and others not with 2; block: each cell survives with 3
        LifePanel p = board("........", ".###..##", ".#.#..##", ".###....", "........");
        p.next();
        assertArrayEquals(new String[] {"..#.....", ".#.#..##", "#...#.##", ".#.#....", "..#....."}, rows(p));
    }

    @Test
    void edgesDoNotWrap() {
        // blinker centres survive with 2, ends die with 1; a wrap would also give birth at the far edges
        LifePanel p = board("..###.", "......", "#.....", "#.....", "#.....", "......");
        p.next();
        assertArrayEquals(new String[] {"...#..", "...#..", "......", "##....", "......", "......"}, rows(p));
    }

    @Test
    void hashIsCrcOfPrefixAndRows() {
        CRC32 crc = new CRC32();
        crc.update("Copyright 2005 sampleuser100011".getBytes());
        assertEquals(crc.getValue(), board("#..", ".##").getHash());
    }
}
