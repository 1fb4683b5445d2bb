package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas that paints the GameScreen on a plain background of the configured size and
 * hands it the keys.
 */
public final class Renderer extends Canvas {
    int width;
    int height;
    /**
     * Set by the GameScreen constructor. Painting or a key press before that has no screen.
     */
    GameScreen screen;

    public Renderer(int width, int height) {
        this.width = width;
        this.height = height;
        setFullScreenMode(true);
    }

    protected final void paint(Graphics g) {
        g.setColor(0x99ccff);
        // Uses the configured size rather than the canvas's own.
        g.fillRect(0, 0, width, height);
        screen.paint(g);
    }

    protected final void keyPressed(int keyCode) {
        screen.keyPressed(keyCode);
    }
}
