/*
 * Gauge that draws a sign, a bar and a shadow marker near the bottom of the screen, with the
 * marker sliding along the bar. The marker position is the static barOffset, shared by every
 * instance; each running update shifts it by one in the shared direction, clamps it to 0 through
 * the bar width, and sets finished on reaching an end. reset restores speed 2000 and clears
 * finished but keeps barOffset and phase.
 */
package BackGround;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Gauge extends SceneryItem {
    public static int barOffset;
    Image signImage;
    public Image barImage;
    Image shadowImage;
    public int phase;
    public boolean finished;
    
    public Gauge() {
        super.image = util.DeviceConfig.loadImage("/res/d.png");
        signImage = util.DeviceConfig.loadImage("/res/p/d.png");
        barImage = util.DeviceConfig.loadImage("/res/p/d1.png");
        shadowImage = util.DeviceConfig.loadImage("/res/p/d0.png");
        reset();
    }
    
    public final void reset() {
        
        super.setSpeed(2000); // speed
        super.setVelocity(-1 * super.direction);
        this.finished = false;
    }
    
    /**
     * Phase -1 or 1 goes to 2, 2 goes to 3 and 3 goes to 4 (both at speed 800), and 4 returns to
     * 1. Any other value, including the default 0, stays as it is.
     */
    public final void nextPhase() {

        switch (this.phase) {
            
        case -1:
            this.phase = 2;
            break;
        case 1:
            this.phase = 2;
            break;
        case 2:
            this.phase = 3;
            super.setSpeed(800);
            break;
        case 3:
            this.phase = 4;
            super.setSpeed(800);
            break;
        case 4:
            this.phase = 1;
        }
    }
    
    public final void paint(Graphics g) {
        g.drawImage(signImage, 80, util.DeviceConfig.screenHeight-5-30, Graphics.BOTTOM | Graphics.RIGHT);
        g.drawImage(barImage, 85, util.DeviceConfig.screenHeight-10-30, Graphics.TOP | Graphics.LEFT);
        g.drawImage(shadowImage, 85+barOffset, util.DeviceConfig.screenHeight-10-30, Graphics.TOP | Graphics.HCENTER);
    }
    
    public final void update() {
        super.update();
        if (super.running) {
            Gauge.barOffset += direction;
            
            switch (direction) {
            case -1:
                if (barOffset < 0) {
                    barOffset = 0;
                    if (!this.finished)
                        this.finished = true;
                }
                
                break;
            case 1:
                if (barOffset > barImage.getWidth()) {
                    barOffset = barImage.getWidth();
                    if (!this.finished) {
                        this.finished = true;
                    }
                }
            }
        }
    }
}
