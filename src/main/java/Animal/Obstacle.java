/*
 * Obstacle sprite whose images are picked by constructor type 1 to 6 and whose motion is set by
 * configure for levels 1 to 6. configure places it at screenWidth + 30 (or + 90) and sets frame
 * count, speed, velocity, size and kind per level, and turn moves it to the start edge for the
 * current direction. Each running update advances the frame, wraps X past the far edge while
 * marking the obstacle finished, then moves X by speed/10.
 */
package Animal;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Obstacle extends AnimatedSprite {
    
    /**
     * Type 1 loads two animation images and types 2 to 6 load one each; any other type leaves
     * frames null.
     */
    public Obstacle(int type) {
        switch (type) {
        case 1:
            super.frames = new Image[2];
            for (int i = 0; i < frames.length; i++) {
                super.frames[i] = util.DeviceConfig.loadImage("/res/d" + i + ".png");
            }
            break;
        case 2:
            super.frames = new Image[1];
            super.frames[0] = util.DeviceConfig.loadImage("/res/pd.png");
            break;
        case 3:
            super.frames = new Image[1];
            super.frames[0] = util.DeviceConfig.loadImage("/res/bd.png");
            break;
        case 4:
            super.frames = new Image[1];
            super.frames[0] = util.DeviceConfig.loadImage("/res/cd0.png");
            break;
        case 5:
            super.frames = new Image[1];
            super.frames[0] = util.DeviceConfig.loadImage("/res/cd1.png");
            break;
        case 6:
            super.frames = new Image[1];
            super.frames[0] = util.DeviceConfig.loadImage("/res/ufo.png");
            
        }
        super.anchor = Graphics.BOTTOM | Graphics.LEFT;
    }
    
    public final void configure(int level) {
        super.setX(util.DeviceConfig.screenWidth + 30);
        super.setY(260);
        super.setFrame(0);
        switch (level) {
        case 1:
            super.setFrameCount(2);
            super.setSpeed(150);
            super.setY(262);
            // The velocity sign opposes the shared direction, giving -75 for direction 1 and 75
            // for direction -1.
            super.setVelocity(-75 * super.direction);
            super.setWidth(35);
            super.setHeight(20);
            super.setKind(4);
            break;
        case 2:
            super.setFrameCount(1);
            super.setSpeed(110);
            super.setVelocity(-70 * super.direction);
            super.setX(util.DeviceConfig.screenWidth + 90);
            super.setWidth(35);
            super.setHeight(30);
            super.setKind(4);
            break;
        // Level 3 sets only speed, velocity and Y 160, so frame count, size and kind keep their
        // earlier values.
        case 3:
            super.setSpeed(70);
            super.setVelocity(-70 * super.direction);
            super.setY(160);
            break;
        case 4:
            super.setFrameCount(1);
            super.setSpeed(70);
            super.setVelocity(-90 * super.direction);
            super.setX(util.DeviceConfig.screenWidth + 90);
            super.setWidth(25);
            super.setHeight(30);
            super.setKind(4);
            break;
        case 5:
            super.setFrameCount(1);
            super.setSpeed(90);
            super.setVelocity(-68 * super.direction);
            super.setX(util.DeviceConfig.screenWidth + 90);
            super.setWidth(25);
            super.setHeight(28);
            super.setKind(4);
            break;
        case 6:
            super.setFrameCount(1);
            super.setSpeed(60);
            super.setVelocity(-100 * super.direction);
            super.setY(120 - 10);
        }
    }
    
    public final void paint(Graphics g) {
        g.drawImage(super.frames[super.getFrame()], super.getX(), super.getY(), super.anchor); 
    }
    
    /**
     * Puts the obstacle just off the start edge for the direction and gives velocity the magnitude
     * of speed: positive for -1 with a bottom-right anchor, negative for 1 with a bottom-left
     * anchor. Frame and speed are unchanged.
     */
    public final void turn() {
        switch (direction) {
        case -1: 
            super.setX(-30);
            this.anchor = Graphics.BOTTOM | Graphics.RIGHT;
            super.setVelocity(Math.abs(super.getSpeed()));
            break;
        case 1:
            super.setX(util.DeviceConfig.screenWidth + 30);
            this.anchor = Graphics.BOTTOM | Graphics.LEFT;
            System.out.println("left ... ");
            super.setVelocity(-1 * Math.abs(super.getSpeed()));
        }
    }
    
    public final void update() {
        super.update();
        
        if (super.running) {
            nextFrame();
            switch (super.direction) {
            case -1:
                // For direction -1, passing screenWidth + 30 sends the obstacle back to -50 and
                // marks it finished; direction 1 mirrors this past -50, resetting it to
                // screenWidth + 30.
                if (super.getX() > util.DeviceConfig.screenWidth + 30) {
                    super.setX(-50);
                    super.setFinished(true);
                }
                break;
            case 1:    
                if (super.getX() < -50) {
                    super.setX(util.DeviceConfig.screenWidth + 30);
                    super.setFinished(true);
                }
            }
            // The move comes after the check, so a wrapped obstacle is already shifted once from
            // its reset X. A speed of 150 gives 15 pixels per tick, and integer division drops any
            // remainder.
            super.setX(super.getX() + super.getSpeed() / 10);
        }
    }
}
