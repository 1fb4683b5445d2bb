/*
 * Combo meter whose count is the static comboCount, which Pillar also reads for its speed.
 * advance(speed) clears the count when speed is 3; otherwise it adds one, capped at 33, and from 8
 * upward sets this item's speed to 450. paint draws one 8-pixel block per combo up to 8, then
 * single 2-pixel steps.
 */
package BackGround;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ProgressBar extends  SceneryItem {
    
    public static int comboCount;
    Image barImage;
    Image edgeImage;
    Image fillImage;
    
    public ProgressBar(game.GameScreen scene, Image img) {
        super();
        super.image = img;
        super.setSpeed(200);
        super.setFrame(0);
  
        barImage =  util.DeviceConfig.loadImage("/res/p/sp.png");
        edgeImage = util.DeviceConfig.loadImage("/res/p/s0.png");
        fillImage =  util.DeviceConfig.loadImage("/res/p/s2.png");
    }
    
    public static void resetCount() {comboCount = 0; }
    
    public final void paint(Graphics g) {
        g.drawImage(barImage, 80, util.DeviceConfig.screenHeight-16-30, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(edgeImage, 85, util.DeviceConfig.screenHeight-22-30, Graphics.TOP | Graphics.LEFT);
        
        if (comboCount < 8) {
            // Each block is four images 2 pixels apart, and block i starts at 85 + 8i.
            for (int i = 0; i < comboCount; i++) {
                for (int j = 0; j < 4; j++)
                    g.drawImage(fillImage, 85+2*j + 8*i, util.DeviceConfig.screenHeight-21-30, Graphics.TOP | Graphics.LEFT);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 4; j++)
                    g.drawImage(fillImage, 85+2*j + 8*i, util.DeviceConfig.screenHeight-21-30, Graphics.TOP | Graphics.LEFT);
            }
            for (int i = 8; i < comboCount; i++) {
                // Past 8, each combo adds one image from x 149: a count of 10 adds images at 149
                // and 151, and the cap of 33 ends at 197.
                g.drawImage(fillImage, 149+2*(i-8), util.DeviceConfig.screenHeight-21-30, Graphics.TOP | Graphics.LEFT);
            }
        }
    }
    
    public final void advance(int speed) {
        super.update();
        if (super.running) {
            if (speed == 3) {
                comboCount = 0;
            } else {
                comboCount++;
            }
            
            if (comboCount > 33) { comboCount = 33; }
            if (comboCount >= 8) {
                super.setSpeed(450);
            }
        }
    }
}
