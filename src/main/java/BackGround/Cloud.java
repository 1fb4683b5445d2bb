/*
 * Two-image cloud placed at (50, 80); its own update only advances the frame, alternating between
 * the two images.
 */
package BackGround;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Cloud extends GameObject.Entity {
    Image[] cloudFrames = new Image[2];
    
    
    public Cloud() {
        for (int i = 0; i < cloudFrames.length; i++) {
            cloudFrames[i] = util.DeviceConfig.loadImage("/res/s" + i + ".png");
        }
        super.setFrame(0);
        super.setSpeed(70);
        // A frame count of 2 matches the two images that paint indexes by frame.
        super.setFrameCount(2);
        super.setX(50);
        super.setY(80);
    }
    
    public final void paint(Graphics g) {
        g.drawImage(cloudFrames[getFrame()], getX(), getY(), Graphics.TOP | Graphics.LEFT);
    }
    
    public final void update() {
        super.update();
        if (super.running) {
            nextFrame();
        }
    }
}
