/*
 * Runs Conway's Game of Life on a wd×ht grid of 0/1 cells and shows it as a scaled image in a
 * Swing panel. The data array holds the state, and each change to it is followed by updateImage,
 * which redraws the BufferedImage bi that paintComponent paints. next advances one generation,
 * loadImage seeds the grid from a picture, and getHash digests the grid as a CRC-32.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.CRC32;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class LifePanel extends JPanel {
    BufferedImage bi;
    /**
     * Indexed as data[x][y], where 1 means live and 0 means dead.
     */
    int data[][];
    int wd, ht, zoom;
    final int white = Color.white.getRGB();
    final int black = Color.black.getRGB();

    public LifePanel(int wd, int ht, int zoom) {
        data = new int[wd][ht];
        this.wd = wd;
        this.ht = ht;
        this.zoom = zoom;
        // Each cell is drawn as a zoom×zoom block of pixels.
        bi = new BufferedImage(wd * zoom, ht * zoom, BufferedImage.TYPE_3BYTE_BGR);
        updateImage();
        setPreferredSize(new Dimension(wd * zoom, ht * zoom));
    }

    public void loadImage(String url) throws MalformedURLException {
        Image im = new ImageIcon(new URL(url)).getImage();
        bi.createGraphics().drawImage(im, null, null);
        // Reads one pixel per cell at unscaled coordinates from the picture's top-left wd×ht
        // corner, and only exact white becomes live.
        for (int y = 0; y < ht; y++)
            for (int x = 0; x < wd; x++)
                if (bi.getRGB(x, y) == white)
                    data[x][y] = 1;
                else
                    data[x][y] = 0;
        bi = new BufferedImage(wd * zoom, ht * zoom, BufferedImage.TYPE_3BYTE_BGR);
        updateImage();
        repaint();
    }

    public void updateImage() {
        for (int y = 0; y < ht * zoom; y++)
            for (int x = 0; x < wd * zoom; x++)
                bi.setRGB(x, y, data[x / zoom][y / zoom] == 1 ? white : black);
    }

    public int neighborsCount(int x, int y) {
        int count = 0;
        // Cells beyond the edges count as dead, so a corner cell has at most 3 neighbours.
        if (x > 0 && y > 0 && data[x - 1][y - 1] == 1) count++;
        if (x > 0 && data[x - 1][y] == 1) count++;
        if (x > 0 && y < ht - 1 && data[x - 1][y + 1] == 1) count++;
        if (y > 0 && data[x][y - 1] == 1) count++;
        if (y < ht - 1 && data[x][y + 1] == 1) count++;
        if (x < wd - 1 && y > 0 && data[x + 1][y - 1] == 1) count++;
        if (x < wd - 1 && data[x + 1][y] == 1) count++;
        if (x < wd - 1 && y < ht - 1 && data[x + 1][y + 1] == 1) count++;
        return count;
    }

    public void next() {
        // Writing into a fresh array keeps every neighbour count based on the previous generation.
        int nextData[][] = new int[wd][ht];
        for (int y = 0; y < ht; y++)
            for (int x = 0; x < wd; x++) {
                int count = neighborsCount(x, y);
                // live cells survive with 2 or 3 neighbours, dead cells are born with exactly 3
                if (data[x][y] == 1)
                    nextData[x][y] = (count > 1 && count < 4) ? 1 : 0;
                else
                    nextData[x][y] = (count == 3) ? 1 : 0;
            }
        data = nextData;
        updateImage();
        repaint();
    }

    public static long crc32(String text) {
        CRC32 c = new CRC32();
        char[] p = text.toCharArray();
        for (int i = 0; i < p.length; i++)
            c.update(p[i]);
        return c.getValue();
    }

    public long getHash() {
        // A fixed prefix is followed by every cell in row order, so equal grids give equal hashes.
        String s = "Copyright 2005 sampleuser";
        for (int y = 0; y < ht; y++)
            for (int x = 0; x < wd; x++)
                s += data[x][y];
        return crc32(s);
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(bi, 0, 0, this);
    }
}
