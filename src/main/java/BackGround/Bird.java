/*
 * Animated bird built on the scrolling background. Each running tick it gets that update's
 * movement of X by speed/10 (3 with speed 30) plus its own 1-pixel step left. Once X goes
 * negative, it respawns at the right edge with a random image and height.
 */
package BackGround;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Bird extends ScrollingBackground  {
    Image[] frames = new Image[3];
    public Bird() {
        super();
        
        // get bird animation
        for (int i = 0; i < frames.length; i++) {
            frames[i] = util.DeviceConfig.loadImage("/res/c"+i+".png");
        }

        
        super.setSpeed(30);
        super.setFrame(0);
        super.setFrameCount(3);
        super.setX(util.DeviceConfig.screenWidth);
        super.setY(30);
    }
    
    public final void paint(Graphics g) {
        g.drawImage(frames[getFrame()], getX(), getY(), Graphics.TOP | Graphics.HCENTER);
    }

    public final void update() {
        super.update();
        if (super.running) {
            if (super.getX() < 0) {
                respawn();
            } else {
                super.setX(super.getX() - 1);
            }
        }
    }
    
    private void respawn() {
        random = new Random();
        super.setFrame(((random.nextInt() & 0x7fffffff) % 3));
        super.setX(util.DeviceConfig.screenWidth);
        // The mask keeps the remainder non-negative, so Y falls in 20 to 59.
        super.setY((random.nextInt() & 0x7fffffff) % 40 + 20);
    }
}
