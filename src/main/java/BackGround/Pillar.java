/*
 * Scenery pillar loaded by number t, placed by setSlot in one of two rows and scrolled on each
 * running update, with its speed tied to the static ProgressBar.comboCount.
 */
package BackGround;

public final class Pillar extends SceneryItem {
    
    public Pillar(int t) {
        image = util.DeviceConfig.loadImage("/res/l"+t+".png");
    }
    
    public final void setSlot(int s) {
        switch (s) {
        case 0:
            super.setY(util.DeviceConfig.screenHeight + 5 - 50);
            super.setVelocity(-9 * direction);
            break;
        case 1:
            super.setY(util.DeviceConfig.screenHeight-28-20);
            super.setVelocity(-4 * direction);
        }
        // This uses integer maths, so a comboCount of 7 gives 200 - 140/5 = 172.
        super.setSpeed(200 - 20 * ProgressBar.comboCount / 5);
        switch (direction) {
        case -1:
            super.setX(-10);
            break;
        case 1:
            super.setX(util.DeviceConfig.screenWidth);
            break;
        }
    }
    
    public final void update() {
        super.update();
        if (super.running) {
            
            if (ProgressBar.comboCount == 0) {
                super.setSpeed(200);
            } else {
                // This uses 25 where setSlot uses 20, so a comboCount of 10 gives 150 here but 160
                // at placement.
                super.setSpeed(200 - 25 * ProgressBar.comboCount / 5);
            }
            
            switch (direction) {
            case -1:
                // Once X passes the far edge, it wraps to just off the start edge for the
                // direction.
                if (super.getX() > util.DeviceConfig.screenWidth+10) {
                    super.setX(-20);
                }
                break;
            case 1:
                if (super.getX() < -20) {
                    super.setX(util.DeviceConfig.screenWidth + 10);
                }
            }
            // Like the other items, moves by speed/10.
            super.setX(super.getX() + super.getSpeed() / 10);
        }
    }
}
