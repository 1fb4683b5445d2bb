/*
 * Animates a car using one of three 14-image sets chosen by selectFrames, each tagged with kind
 * and variant 4, 5 or 6. Each running update lifts the car toward Y 260, steps the frame and, at
 * set frames, changes its size and speed, partly from the player's speed. At frame 15 the car is
 * marked finished and respawns with a random set.
 */
package Animal;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Car extends AnimatedSprite {
    Image[] frontFrames = new Image[14];
    Image[] leftFrames;
    Image[] rightFrames;
  
    int variant;
    public int offsetY;
    people.Player player;
    
    public Car(people.Player player) {
        for (int i = 0; i < frontFrames.length; i++) {
            frontFrames[i] = util.DeviceConfig.loadImage("/res/car/t"+i+".png");
        }
        
        leftFrames = new Image[14];
        for (int i = 0; i < leftFrames.length; i++) {
            leftFrames[i] = util.DeviceConfig.loadImage("/res/car/k"+i+".png");
        }            
            
        rightFrames = new Image[14];
        for (int i = 0; i < rightFrames.length; i++) {
            rightFrames[i] = util.DeviceConfig.loadImage("/res/car/p"+i+".png");
        }
        
        this.player = player;
    }
    
    /**
     * The anchor puts the image on the side facing the travel direction.
     */
    public final void reset() {       
        selectFrames(1);
        
        switch (super.direction) {
        case -1: 
            super.anchor = Graphics.BOTTOM | Graphics.RIGHT;
            break;
        case 1:
            super.anchor = Graphics.BOTTOM | Graphics.LEFT;
        }
        super.setVelocity(-1 * super.direction * 50);
        // Overrides the X that selectFrames set, which for direction -1 would be screenWidth/2 -
        // 40, so both directions start at screenWidth/2 + 40.
        super.setX(util.DeviceConfig.screenWidth/2 + 40);   
        this.offsetY = 40;
        super.setFrameCount(14);
        super.setWidth(40);
        super.setHeight(35);
        
    }
    
    public final void selectFrames(int n) {
        super.setAcceleration(-2);
        super.setFrame(0);
        // Faster players slow the car here: a player speed of 500 gives 250 - 50 = 200.
        super.setSpeed(250-player.getSpeed()/10);
        super.setY(280);
        
        switch (n) {
        case 1:
            super.frames = frontFrames;
            super.setKind(4);
            variant = 4;           
            break;
        case 2:
            super.frames = rightFrames;
            super.setKind(5);
            variant = 5;
            break;
        case 3:
            super.frames = leftFrames;
            super.setKind(6);
            variant = 6;
        }
        super.setX(util.DeviceConfig.screenWidth/2 + 40 * super.direction); 
        
    }
    
    public final void flip() {
        switch (super.direction) {
        case -1: 
            super.anchor = Graphics.BOTTOM | Graphics.RIGHT;
            setVelocity(Math.abs(super.getSpeed()));
            break;
        case 1:
            super.anchor = Graphics.BOTTOM | Graphics.LEFT;
            setVelocity(-1 * Math.abs(super.getSpeed()));
        }
       
        // This runs after the velocity has copied the old speed's magnitude; moving it above the
        // switch would make that magnitude 250.
        super.setSpeed(250);
        super.setFrame(0);
        super.setY(280);
        super.setX(util.DeviceConfig.screenWidth/2 + 40 * super.direction); 
    }
    
    public final void paint(Graphics g) {
        // Update reaches frame 14, but the arrays end at index 13, so that tick draws nothing.
        if (super.getFrame() > 13) return;
        switch (super.direction) {
        case -1:
            // Drawing is skipped within 30 pixels of the right edge for direction -1 and of the
            // left edge for direction 1, and the image is shifted 5 pixels away from that edge.
            if (super.getX() < util.DeviceConfig.screenWidth - 30)
                g.drawImage(super.frames[super.getFrame()],super.getX()-5, super.getY(), super.anchor);
            break;
        case 1:    
            if (super.getX() > 30) 
                g.drawImage(super.frames[super.getFrame()], super.getX()+5, super.getY(), super.anchor);            
        }
    }
    
    public final void update() {
        super.update();
        
        if (super.running) {
            // adjust y position
            if (super.getY() > 260 && super.getX() > 30) {
                // Below 260 the car rises by the frame count (14) each tick; otherwise it snaps to
                // 260.
                super.setY(getY() - super.getFrameCount());
            } else {
                // With a frame count of 14, a car starting at Y 280 goes to 266, then 252, then
                // settles at 260. If X is at or below 30, it snaps straight to 260.
                super.setY(260);
            }
            
            super.setFrame(super.getFrame()+1);
            
            // adjust attributes
            switch (getFrame()) {
            case 5:
                switch (variant) {
                case 4: super.setHeight(35); break;
                case 5: super.setHeight(28); break;
                case 6: super.setHeight(45);
                }
                break;
            
            // At frame 11 the width takes its per-variant value and the speed jumps, so a player
            // speed of 300 gives 1000, moving X by 100 pixels per tick.
            case 11:
                switch (variant) {
                case 4: super.setWidth(40); break;
                case 5: super.setWidth(75); break;
                case 6: super.setWidth(50);
                }
                // run like hell
                super.setSpeed(700 + player.getSpeed());
                break;
            case 12: 
                super.setSpeed(60 + player.getSpeed()/15);
                super.setWidth(-100);
                super.setHeight(-100); break;
            case 14:
                super.setSpeed(2000);
                break;
            case 15:
                setFinished(true);
                
                // respawn
                selectFrames((util.DeviceConfig.random.nextInt() & 0x7fffffff) % 3 + 1);
                super.setSpeed(250);
                break;
            }
            
            // advance
            super.setX(getX() + super.getSpeed() / 10);
        }
    }
}
