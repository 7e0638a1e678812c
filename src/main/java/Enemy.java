/**
 * A target of the level. Actor sets hit when a throw strikes it and destroyed when a piece
 * crushes it; the game screen then marks it dead.
 */
public final class Enemy
{

    public int posX;
    public int posY;
    public int width;
    public int height;
    public int variant;
    public boolean hit;
    public boolean destroyed;
    public boolean dead;

    public Enemy(int x, int y, int w, int h, int enemyVariant)
    {
        posX = x;
        posY = y;
        width = w;
        height = h;
        variant = enemyVariant;
    }
}
