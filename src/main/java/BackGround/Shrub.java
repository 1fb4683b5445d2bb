/*
 * Shrub image that starts just off the screen edge for the shared direction and moves X by
 * speed/10 each running update, which is 20 pixels with speed 200.
 */
package BackGround;

import javax.microedition.lcdui.Graphics;

public final class Shrub extends SceneryItem {
    
    public Shrub() {
        super();
        super.image = util.DeviceConfig.loadImage("/res/gp.png");
        setWidth(16);
        setHeight(50);
        // reset places X, restores size and sets the velocity toward the far side.
        reset();
        super.setY(260);
        // Y and speed are set only here, so later reset calls leave them unchanged.
        setSpeed(200);
        
    }
    public final void reset() {
        switch (GameObject.Entity.direction) {
        case -1: super.setX(-20); break;
        case 1: super.setX(util.DeviceConfig.screenWidth + 30); break;
        }
        // The velocity opposes the direction, giving -40 for 1 and 40 for -1.
        super.setVelocity(-40 * GameObject.Entity.direction);
        
        setWidth(16);
        setHeight(50);
    }

    /**
     * Both directions draw the image 25 pixels left of X.
     */
    public final void paint(Graphics g) {
        switch (GameObject.Entity.direction) {
        case -1: 
            g.drawImage(super.image, getX() - 25, getY(), Graphics.BOTTOM | Graphics.LEFT);
            break;
        case 1:
            g.drawImage(super.image, getX() - 25, getY(), Graphics.BOTTOM | Graphics.LEFT);
            break;
        }
    }
    
    public final void update() {
        super.update();
        if (super.running) {
            super.setX(getX() + super.getSpeed() / 10);
        }
    }
    
}
