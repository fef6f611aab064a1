/*
 * Reads board width, height, zoom and a generation count from the arguments, loads the starting
 * board from an image URL, shows it, then advances it every 100 ms, printing each generation
 * number with the panel hash.
 */
import javax.swing.JFrame;
import javax.swing.Timer;

public class Life {
    public static void main(String[] args) throws Exception {
        if (args.length != 5) {
            System.err.println("usage: java Life <image-url> <width> <height> <zoom> <generations>");
            System.exit(1);
        }
        LifePanel panel = new LifePanel(Integer.parseInt(args[1]), Integer.parseInt(args[2]),
                Integer.parseInt(args[3]));
        panel.loadImage(args[0]);
        int generations = Integer.parseInt(args[4]);
        JFrame frame = new JFrame("Life");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        System.out.println("0 " + panel.getHash());
        // A one-element array lets the timer lambda change the count, since captured locals must
        // be effectively final.
        int[] generation = {0};
        new Timer(100, e -> {
            // With 0 generations the first tick stops the timer at once, so only the initial hash
            // is printed.
            if (generation[0] >= generations) {
                ((Timer) e.getSource()).stop();
                return;
            }
            panel.next();
            System.out.println(++generation[0] + " " + panel.getHash());
        }).start();
    }
}
