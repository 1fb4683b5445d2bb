/*
 * Looping ground background that draws one randomly chosen image twice, at X and at offsetX, and
 * slides both copies by speed/10 each running tick. reset picks the image and its width, then
 * places the two copies for the shared direction. update returns any copy that has left the screen
 * to a fixed start position. paint ends with a 2-pixel black line at Y 260 drawn over the images.
 */
package BackGround;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScrollingBackground extends SceneryItem {
    Image bgImage1 = util.DeviceConfig.loadImage("/res/bg1.png");
    Image bgImage2 = util.DeviceConfig.loadImage("/res/bg2.png");
    Image bgImage3 = util.DeviceConfig.loadImage("/res/bg3.png");
    
    private int offsetX;
    /**
     * Left null here; Bird assigns it in respawn.
     */
    Random random;
    public ScrollingBackground() {
        
        super.setSpeed(200); // default
        super.setFrame(0);
        super.setY(260);
        reset();
    }
    
    public final void reset() {

        // Masking the sign bit keeps the remainder non-negative, so t is 1 to 3.
        int t = (util.DeviceConfig.random.nextInt() & 0x7fffffff) % 3 + 1;
        switch (t) {
        case 1:
            image = bgImage1;
            setWidth(211);
            break;
        case 2:
            image = bgImage2;
            setWidth(258);
            break;
        case 3:
            image = bgImage3;
            setWidth(271);
        }
        switch (direction) {
        case -1:
            // On a 240-pixel screen with width 211, this gives X 29 and offsetX 240 - 10 - 422 =
            // -192.
            setX(util.DeviceConfig.screenWidth - getWidth());
            setOffsetX(util.DeviceConfig.screenWidth - 10 - 2 * getWidth());
            break; 
        case 1:
            setX(0);
            // Direction 1 uses the image's own width rather than the stored width, so the second
            // copy sits 10 pixels past the first.
            setOffsetX(getX() + image.getWidth() + 10);
            break;
        }
        
        super.setVelocity(-10 * direction);
    }
    
    
    public void paint(Graphics g) {
        g.drawImage(image, getX(), getY(), Graphics.BOTTOM | Graphics.LEFT);
        g.drawImage(image, getOffsetX(), getY(), Graphics.BOTTOM | Graphics.LEFT);
        g.setColor(0x000000);
        g.fillRect(0,260, util.DeviceConfig.screenWidth, 2);
    }
    
    public void update() {
        super.update();
        if (running) {
            switch (direction) {
            case -1:
                if (getX() >= util.DeviceConfig.screenWidth + 10) 
                    setX(util.DeviceConfig.screenWidth - 10 - 2*getWidth());
                if (getOffsetX() >= util.DeviceConfig.screenWidth + 10)
                    setOffsetX(util.DeviceConfig.screenWidth - 10 - 2 * getWidth());
                break;
            case 1:    
                // A copy whose right edge is at or past -10 jumps to image width + 10, and the
                // move below still applies on the same tick.
                if (getX() + image.getWidth() <= -10) 
                    setX(image.getWidth() +10);
                if (getOffsetX() + image.getWidth() <= -10)
                    setOffsetX(image.getWidth()+10);
                break;
            }
            setX(getX() + getSpeed() / 10);
            setOffsetX(getOffsetX() + getSpeed() / 10);
        }
    }
    
    public final int getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

}
