package BackGround;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Single-image scenery base; anchor 36 is BOTTOM|LEFT, so Y is the bottom edge.
 */
public class SceneryItem extends GameObject.Entity {
    Image image;
    
  
    public void paint(Graphics g) {
        g.drawImage(image, getX(), getY(), 36);
    }
    
    public final void tick() {
        step();
    }

    
}
