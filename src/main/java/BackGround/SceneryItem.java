package BackGround;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Single-image scenery base, drawn from its bottom-left corner, so Y is the bottom edge.
 */
public class SceneryItem extends GameObject.Entity {
    Image image;
    
  
    public void paint(Graphics g) {
        g.drawImage(image, getX(), getY(), Graphics.BOTTOM | Graphics.LEFT);
    }
    
    public final void tick() {
        step();
    }

    
}
